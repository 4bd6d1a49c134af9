/*
 * Shows TextBean rows with a title, text and icon and filters them by title, with a row layout the
 * caller may choose. Each item supplies its own icon id. setData keeps a copy in items, and filter
 * clears the shown data, refills it with the items whose title contains the query, then redraws.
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CreateSearchAdapter extends BaseTextAdapter<TextBean> {
    /**
     * Both constructors overwrite this value, and the one-argument constructor uses item_create.
     * ItemHolder reads it when it builds each row.
     */
    private int layoutId = -1;
    public CreateSearchAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_create;
    }

    public CreateSearchAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /**
     * Only setData fills this list. Before setData runs, filter empties the shown list and finds
     * nothing to add back.
     */
    List<TextBean> items = new ArrayList<>();

    public void filter(String text) {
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

    @Override
    public void setData(@Nullable List<TextBean> data) {
        super.setData(data);
        items.clear();
        if (data != null)items.addAll(data);
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder();
    }

    private final class ItemHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {
        private final TextView titleView = findViewById(R.id.title_tv);
        private final TextView textView = findViewById(R.id.text_tv);
        private final ImageView iconView = findViewById(R.id.head_iv);

        private ItemHolder() {
            // Rows use the layout chosen at construction. The findViewById field initializers
            // above run after this call, and onBind expects that layout to contain title_tv,
            // text_tv and head_iv.
            super(CreateSearchAdapter.this.layoutId);
        }

        @Override
        public void onBind(int position) {
            TextBean item = CreateSearchAdapter.this.getItem(position);
            titleView.setText(item.title);
            textView.setText(item.text);
            // imgId is used as given, with no fallback icon.
            iconView.setImageResource(item.imgId);
        }
    }
}
