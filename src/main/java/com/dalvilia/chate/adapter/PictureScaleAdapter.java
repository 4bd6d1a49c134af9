package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.option.BaseTextAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.network.bean.TextBean;

/**
 * The picture ratios (title, "wxh" in text); one is selected.
 */
public class PictureScaleAdapter extends BaseTextAdapter<TextBean> {

    public PictureScaleAdapter(Context context) {
        super(context);
    }

    public void setSelected(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    public TextBean getSelectedItem() {
        for (TextBean bean : getData()) {
            if (bean.selected) {
                return bean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScaleHolder();
    }

    private final class ScaleHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        private final ImageView imageView = findViewById(R.id.image_iv);
        private final TextView titleView = findViewById(R.id.title_tv);
        private final TextView textView = findViewById(R.id.text_tv);

        private ScaleHolder() {
            super(R.layout.item_picture_scale);
        }

        @Override
        public void onBind(int position) {
            TextBean bean = getItem(position);
            imageView.setImageResource(bean.imgId);
            titleView.setText(bean.title);
            textView.setText(bean.text);
            getItemView().setSelected(bean.selected);
            imageView.setSelected(bean.selected);
        }
    }
}
