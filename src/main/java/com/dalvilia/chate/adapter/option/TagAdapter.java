package com.dalvilia.chate.adapter.option;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvilia.chate.R;

/**
 * Text tags, such as the search history; the layout holds a TextView m_name_tv.
 */
public class TagAdapter extends BaseTextAdapter<String> {

    private final int layoutId;

    public TagAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder();
    }

    private final class TagHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        private final TextView nameView = findViewById(R.id.m_name_tv);

        private TagHolder() {
            super(layoutId);
        }

        @Override
        public void onBind(int position) {
            nameView.setText(getItem(position));
        }
    }
}
