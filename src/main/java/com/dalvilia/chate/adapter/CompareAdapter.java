package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.CompareInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键词列表
 */
public class CompareAdapter extends BaseAdapter {
    private final Context context;
    private List<CompareInfos> data = new ArrayList<>();

    public CompareAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CompareInfos> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CompareInfos getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compare, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.m_word_tv)).setText(getItem(position).word);
        return convertView;
    }
}
