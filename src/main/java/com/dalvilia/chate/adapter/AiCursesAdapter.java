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
 * The groups of prompt words; the tapped group is highlighted.
 */
public class AiCursesAdapter extends BaseTextAdapter<AiCursesBean> {

    private int selected = 0;

    public AiCursesAdapter(Context context) {
        super(context);
    }

    public void selectItem(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder();
    }

    private final class GroupHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        private final TextView nameView = findViewById(R.id.m_name_tv);

        private GroupHolder() {
            super(R.layout.item_ai_curses);
        }

        @Override
        public void onBind(int position) {
            nameView.setText(getItem(position).getName());
            nameView.setBackgroundColor(position == selected ? 0xFFFFFFFF : 0x00000000);
        }
    }
}
