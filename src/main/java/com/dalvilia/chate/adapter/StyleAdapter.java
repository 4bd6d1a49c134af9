package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.option.BaseTextAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.network.bean.TextBean;

/**
 * Drawing styles, two to a column: the item (cell ll) and its next style (cell ll2). One style of
 * all is selected.
 */
public class StyleAdapter extends BaseTextAdapter<TextBean> {

    public StyleAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Selects the item at position (which 1) or its next style (which 2).
     */
    public void setSelected(int position, int which) {
        for (TextBean bean : getData()) {
            bean.selected = false;
            if (bean.next != null) {
                bean.next.selected = false;
            }
        }
        TextBean bean = getItem(position);
        (which == 2 && bean.next != null ? bean.next : bean).selected = true;
        notifyDataSetChanged();
    }

    public TextBean getSelectedItem() {
        for (TextBean bean : getData()) {
            if (bean.selected) {
                return bean;
            }
            if (bean.next != null && bean.next.selected) {
                return bean.next;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleHolder();
    }

    private final class StyleHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        private final View cell = findViewById(R.id.ll);
        private final ImageView imageView = findViewById(R.id.image_iv);
        private final TextView titleView = findViewById(R.id.title_tv);
        private final View cell2 = findViewById(R.id.ll2);
        private final ImageView imageView2 = findViewById(R.id.image2_iv);
        private final TextView titleView2 = findViewById(R.id.title2_tv);

        private StyleHolder() {
            super(R.layout.item_ai_draw_style);
        }

        @Override
        public void onBind(int position) {
            TextBean bean = getItem(position);
            imageView.setImageResource(bean.imgId);
            titleView.setText(bean.title);
            cell.setSelected(bean.selected);
            cell2.setVisibility(bean.next == null ? View.INVISIBLE : View.VISIBLE);
            if (bean.next != null) {
                imageView2.setImageResource(bean.next.imgId);
                titleView2.setText(bean.next.title);
                cell2.setSelected(bean.next.selected);
            }
        }
    }
}
