package com.dalvilia.chate.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvilia.chate.BackHandler.OnItemsClickListener;
import com.dalvilia.chate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈图片缩略图，点删除回调其位置
 */
public class PicAdapter extends BaseAdapter {
    private final Context context;
    private List<String> paths = new ArrayList<>();
    private OnItemsClickListener listener;

    public PicAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemsClickListener(OnItemsClickListener listener) {
        this.listener = listener;
    }

    public void create(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public String getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.m_pic_iv)).setImageBitmap(BitmapFactory.decodeFile(getItem(position)));
        convertView.findViewById(R.id.m_delete_iv).setOnClickListener(v -> listener.onItemsClick(position));
        return convertView;
    }
}
