package com.qiyukf.unicorn.bot.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qiyukf.unicorn.bot.adapter.BotProductAdapter;
import com.qiyukf.unicorn.ui.EvaluationSettings.ProductInfo;

import java.util.List;

/**
 * The product and order list dialog's pages: one list of a tab's entries each (the empty message
 * where a tab has none). A picked product is reported while the dialog is open (cancelable).
 */
public class ApiResult extends PagerAdapter {
    private final Context context;
    private final List<ProductInfo> tabs;
    private final String emptyMessage;
    private boolean cancelable = true;
    private AbortableCallback.ProductSelectListener listener;

    public ApiResult(Context context, List<ProductInfo> tabs, String emptyMessage) {
        this.context = context;
        this.tabs = tabs;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        if (tabs.get(position).getItems().isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText(emptyMessage);
            page = empty;
        } else {
            ListView list = new ListView(context);
            BotProductAdapter adapter = new BotProductAdapter(context, tabs.get(position));
            adapter.setKind(item -> {
                if (cancelable && listener != null) {
                    listener.onProductSelect(item);
                }
            });
            list.setAdapter(adapter);
            page = list;
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setProductSelectListener(AbortableCallback.ProductSelectListener listener) {
        this.listener = listener;
    }
}
