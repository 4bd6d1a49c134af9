package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.files.ScreenUtils;

import java.util.List;

/**
 * A message's long-press menu: its entries in a column, popped up at the message's height on
 * screen, on the left for a received message and on the right for a sent one.
 */
public class MessageMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private final int y;
    private final boolean incoming;
    private OnItemClickListener listener;

    public MessageMenu(Context context, List<String> items, int y, boolean incoming) {
        super(context);
        this.y = y;
        this.incoming = incoming;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundResource(R.drawable.ysf_menu_panel_background);
        int padding = ScreenUtils.dpToPx(12.0F);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView entry = new TextView(context);
            entry.setText(items.get(i));
            entry.setPadding(padding, padding, padding, padding);
            entry.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(index);
                }
            });
            column.addView(entry);
        }
        setContentView(column);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.TOP | (incoming ? Gravity.LEFT : Gravity.RIGHT), 0, y);
    }
}
