/*
 * Shows a list of PersonalInfo records in a list widget, one row per record, with its time and its
 * labelled content. setItems hands over the list, and getCount and getView read it. getView
 * inflates a new row or reuses a recycled one, and keeps a ViewHolder in the row's tag so the two
 * text views are looked up once per row view rather than on every bind.
 */
package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.PersonalInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    Context context;
    List<PersonalInfo> items;

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget can be shown before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters of adapter_history are
            // not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both views are written on every bind, so a recycled row never keeps text from the record
        // it showed before.
        holder.mTimeTv.setText(items.get(position).time);
        holder.mContentTv.setText("收集内容：" + items.get(position).content);

        return convertView;
    }

    public void setItems(List<PersonalInfo> items) {
        // The list is kept by reference and the adapter does not call notifyDataSetChanged itself,
        // so callers must do so after setting or changing it.
        this.items = items;
    }

    static class ViewHolder {
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_content_tv)
        TextView mContentTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
