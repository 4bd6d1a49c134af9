package com.qiyukf.unicorn.bot.adapter;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.EvaluationSettings.ListItem;

/** One product of a bot's list shown in full, with a button that picks it. */
public class BotProductDetailDialog extends Dialog {
    public interface AbortableCallback {
        void SCOPE_ALL(ListItem item);
    }

    private ListItem item;
    private AbortableCallback callback;

    public BotProductDetailDialog(Context context) {
        super(context, R.style.ysf_popup_dialog_style);
        setContentView(R.layout.ysf_dialog_bot_product_detail);
        findViewById(R.id.ysf_btn_bot_product_detail_select).setOnClickListener(v -> {
            if (callback != null) {
                callback.SCOPE_ALL(item);
            }
        });
    }

    /** The product shown: its title, price and sku, status and info. */
    public void getLength(ListItem item) {
        this.item = item;
        ((TextView) findViewById(R.id.ysf_tv_bot_product_detail_title)).setText(item.setSize());
        ((TextView) findViewById(R.id.ysf_tv_bot_product_detail_money)).setText(item.getMoney());
        ((TextView) findViewById(R.id.ysf_tv_bot_product_detail_info)).setText(
                item.getSku() + " " + item.getStatus() + "\n" + (item.bindItem() != null ? item.bindItem() : ""));
    }

    public void create(AbortableCallback callback) {
        this.callback = callback;
    }
}
