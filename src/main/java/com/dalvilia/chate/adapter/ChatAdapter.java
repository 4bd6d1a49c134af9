package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.chate.R;
import com.dalvilia.chate.callback.ItemActionListener;
import com.dalvilia.chate.network.bean.ChatInfo;
import com.dalvilia.chate.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 写作专家的问答列表。模式1：点一条问/答显示复制、删除，长按复制；模式2：点行勾选
 */
public class ChatAdapter extends BaseAdapter {
    private final Context context;
    private List<ChatInfo> data = new ArrayList<>();
    private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    private ItemActionListener listener;
    private int mode = 1;
    public int activePosition = -1;
    public int activeSubPosition = -1;

    public ChatAdapter(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
        activePosition = -1;
    }

    public int getMode() {
        return mode;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setData(List<ChatInfo> data) {
        this.data = data;
    }

    public void setSelectedMap(HashMap<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ChatInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ai_chat, parent, false);
        }
        ChatInfo info = getItem(position);
        bindText(convertView.findViewById(R.id.m_question_tv), info.question, position, 1);
        bindText(convertView.findViewById(R.id.m_answer_tv), info.answer, position, 2);
        boolean active = mode == 1 && activePosition == position;
        convertView.findViewById(R.id.m_action_ll).setVisibility(active ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.m_copy_tv).setOnClickListener(v -> listener.onCopy(position, activeSubPosition));
        convertView.findViewById(R.id.m_delete_tv).setOnClickListener(v -> {
            activePosition = -1;
            listener.onDelete(position, activeSubPosition);
        });
        ImageView selectIv = convertView.findViewById(R.id.m_select_iv);
        selectIv.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        boolean selected = Boolean.TRUE.equals(selectedMap.get(position));
        selectIv.setImageResource(selected ? R.mipmap.icon_choice_green : R.mipmap.icon_unchoose);
        convertView.setOnClickListener(mode == 2 ? v -> {
            selectedMap.put(position, !selected);
            listener.onSelectionChanged(selectedMap);
            notifyDataSetChanged();
        } : null);
        return convertView;
    }

    private void bindText(TextView view, String text, int position, int tag) {
        view.setText(text);
        view.setVisibility(StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(mode == 1 ? v -> {
            activePosition = position;
            activeSubPosition = tag;
            notifyDataSetChanged();
        } : null);
        view.setOnLongClickListener(mode == 1 ? v -> {
            listener.onCopySelected(position, tag);
            return true;
        } : null);
    }
}
