/*
 * Lists TextBean entries with a title, content line and icon, and narrows them by title. setData
 * passes the list to the base adapter and also copies it into items, which stays the full set.
 * filter rebuilds the shown list from items each time, so successive filters don't compound. Icons
 * come from Utils.getSortMap2, keyed by title.
 */
package com.dalvilia.chate.adapter.option;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CreateListAdapter extends BaseTextAdapter<TextBean> {
    /**
     * This is an own copy of the last data set. getData is cleared during filtering, so filter
     * searches this list instead.
     */
    List<TextBean> items = new ArrayList<>();
    public CreateListAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(@Nullable List<TextBean> data) {
        super.setData(data);
        items.clear();
        if (data != null)items.addAll(data);
    }


    public void filter(String text) {
        // Backslashes are stripped first, so "po\em" becomes "poem". An empty query quotes to a
        // pattern that matches every title, so all items come back.
        if (!StringUtil.isEmpty(text)) text = text.replaceAll("\\\\", "");
        getData().clear();
        // search text is matched literally, case-insensitive
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(text)));
        for (int i = 0; i < items.size(); i++) {
            if (pattern.matcher(items.get(i).title).find()) {
                getData().add(items.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreateListHolder(R.layout.item_create);
    }
    private class CreateListHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        /**
         * These field initializers run after super(layoutId) returns, so the lookups happen once
         * the base holder has been built with item_create.
         */
        TextView titleView = findViewById(R.id.title_tv);
        TextView textView = findViewById(R.id.text_tv);
        ImageView headView = findViewById(R.id.head_iv);

        public CreateListHolder(int layoutId) {
            super(layoutId);
        }

        @Override
        public void onBind(int position) {
            TextBean item = CreateListAdapter.this.getItem(position);
            Integer mipmap = Utils.getSortMap2().get(item.title);
            // A title missing from the map (null) or mapped to -1 uses ic_creat_1.
            if (mipmap == null || mipmap == -1) mipmap = R.mipmap.ic_creat_1;

            titleView.setText(item.title);
            textView.setText(item.content);
            headView.setImageResource(mipmap);
        }
    }

}
