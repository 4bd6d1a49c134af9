/*
 * Provides cells for a list or grid widget, each showing an icon and a name for one entry of a
 * names array. Callers set names, icons, display mode, icon size and text size through setters
 * before the widget asks for views. getView inflates or reuses a cell and gives its icon a square
 * size in dp. It fills the icon and the name only in display mode 1, and applies the text size
 * when one has been set.
 */
package com.dalvilia.chate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvilia.chate.R;
import com.dalvilia.chate.manager.bean.AnchorDetail;
import com.dalvilia.chate.utils.Utils;

import java.util.List;

public class OptionAdapter extends BaseAdapter {
    Context context;
    public int selectedPosition = -1;

    OnCheckedChangeListener listener;

    String[] names;
    int displayMode;
    List<AnchorDetail.SampleBean> samples;
    int iconSize;
    int textSize;
    int[] icons;

    public OptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count comes from names alone. In display mode 1, icons needs at least as many
        // entries, or getView throws ArrayIndexOutOfBoundsException.
        return names == null ? 0 : names.length;
    }

    @Override
    public Object getItem(int position) {
        // Throws NullPointerException if setNames has not been called.
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_option, null);
            holder = new OptionAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OptionAdapter.ViewHolder) convertView.getTag();
        }

        // The icon is set on every bind to an iconSize-by-iconSize square converted from dp by
        // Utils.dip2px, so a recycled cell takes the current size.
        holder.mPicIv.setLayoutParams(new LinearLayout.LayoutParams(Utils.dip2px(context, iconSize), Utils.dip2px(context, iconSize)));
        // In any other mode, the icon and name keep what the layout inflated or what this recycled
        // view showed for an earlier position.
        if (displayMode == 1) {
            holder.mPicIv.setImageResource(icons[position]);
            holder.mNameTv.setText(names[position]);
        }

        // Zero, the field's default, leaves the layout's text size. Other values go to
        // TextView.setTextSize, which reads them as scaled sp.
        if (textSize != 0) {
            holder.mNameTv.setTextSize(textSize);
        }

        return convertView;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSamples(List<AnchorDetail.SampleBean> samples) {
        this.samples = samples;
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position, boolean isChecked);
    }
}
