package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvilia.chate.R;

/**
 * The choices of a form table; icon is the selected cell.
 */
public class TableAdapter extends BaseAdapter {

    private final Context context;
    private String[] infos = new String[0];
    public int icon = 0;

    public TableAdapter(Context context) {
        this.context = context;
    }

    public void setInfos(String[] infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos.length;
    }

    @Override
    public Object getItem(int position) {
        return infos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_table, parent, false));
        view.setText(infos[position]);
        view.setSelected(position == icon);
        return view;
    }
}
