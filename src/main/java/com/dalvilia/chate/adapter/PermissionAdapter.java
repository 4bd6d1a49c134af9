/*
 * Lists explanations for permissions, one row per tip. Each row is headed by the matching
 * permission name and a fixed label. The two parallel lists are set separately: the row count
 * follows tips, and getView reads both lists at the same position. Recycled rows are reused
 * through a ViewHolder kept in the view's tag.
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

import java.util.List;

public class PermissionAdapter extends BaseAdapter {
    Context context;
    List<String> tips;
    List<String> permissions;

    @Override
    public int getCount() {
        // Only tips decides the row count. permissions must be at least as long as tips, or
        // getView throws IndexOutOfBoundsException for the extra rows.
        return tips == null ? 0 : tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public PermissionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated with a null parent, so the root layout parameters of
            // adapter_permission are not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_permission, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The heading is the permission at the same index, followed by the fixed label text.
        holder.mPermissionTv.setText(permissions.get(position) + "使用说明:");
        holder.mTipTv.setText(tips.get(position));

        return convertView;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setPermissions(List<String> permissions) {
        // The list is stored by reference, and the adapter does not refresh itself after it is
        // set.
        this.permissions = permissions;
    }

    static class ViewHolder {
        @BindView(R.id.m_permission_tv)
        TextView mPermissionTv;
        @BindView(R.id.m_tip_tv)
        TextView mTipTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
