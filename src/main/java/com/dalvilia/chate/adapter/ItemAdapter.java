package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.option.BaseTextAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.network.bean.AiCursesBean;

/**
 * The prompt words.
 */
public class ItemAdapter extends BaseTextAdapter<AiCursesBean.ListDTOX> {

    public ItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordHolder();
    }

    private final class WordHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        private final TextView nameView = findViewById(R.id.m_name_tv);

        private WordHolder() {
            super(R.layout.item_ai_curses);
        }

        @Override
        public void onBind(int position) {
            nameView.setText(getItem(position).getName());
        }
    }
}
