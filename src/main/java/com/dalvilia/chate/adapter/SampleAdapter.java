package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.TextSamplesType;

import java.util.ArrayList;
import java.util.List;

/**
 * 配音模板列表：标题和正文
 */
public class SampleAdapter extends BaseAdapter {
    private final Context context;
    private List<TextSamplesType.Sample> items = new ArrayList<>();

    public SampleAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TextSamplesType.Sample> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TextSamplesType.Sample getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.m_time_tv)).setText(getItem(position).title);
        ((TextView) convertView.findViewById(R.id.m_content_tv)).setText(getItem(position).content);
        return convertView;
    }
}
