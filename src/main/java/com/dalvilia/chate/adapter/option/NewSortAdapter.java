/*
 * Binds TextBean entries to adapter_new_sort rows through BaseQuickAdapter. Each row shows the
 * title and content, with an icon picked from Utils.getSortMap by title.
 */
package com.dalvilia.chate.adapter.option;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.Utils;

public class NewSortAdapter extends BaseQuickAdapter<TextBean, NewSortAdapter.NewSortHolder> {
    public NewSortAdapter() {
        super(R.layout.adapter_new_sort);
    }

    @Override
    protected void convert(@NonNull NewSortHolder holder, TextBean textBean) {
        ImageView pic = holder.getView(R.id.new_sort_pic);
        TextView title = holder.getView(R.id.new_sort_title);
        TextView content = holder.getView(R.id.new_sort_content);

        Integer mipmap = Utils.getSortMap().get(textBean.title);
        // null means the title has no map entry. That case and a -1 entry both fall back to
        // ic_create_0000, so each row always gets an icon resource.
        if (mipmap == null || mipmap == -1) mipmap = R.mipmap.ic_create_0000;

        pic.setImageResource(mipmap);
        title.setText(textBean.title);
        content.setText(textBean.content);
    }

    static class NewSortHolder extends BaseViewHolder {

        public NewSortHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
