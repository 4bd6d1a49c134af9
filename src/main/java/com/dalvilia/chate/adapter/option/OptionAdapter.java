package com.dalvilia.chate.adapter.option;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.TextBean;

/**
 * A grid of options of a writing form; one option is selected at a time.
 */
public class OptionAdapter extends BaseTextAdapter<TextBean> {

    public OptionAdapter(@NonNull Context context) {
        super(context);
    }

    public void setSelected(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        setSelected(position);
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder();
    }

    private final class OptionHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        private final TextView nameView = findViewById(R.id.m_name_tv);

        private OptionHolder() {
            super(R.layout.item_option);
        }

        @Override
        public void onBind(int position) {
            TextBean item = getItem(position);
            nameView.setText(item.title);
            nameView.setSelected(item.selected);
        }
    }
}
