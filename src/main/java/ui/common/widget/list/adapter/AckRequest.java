package ui.common.widget.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the given items whose rows are the provider's holders; it remembers the
 * key last searched for, which the rows may highlight.
 */
public class AckRequest<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    private final ApiResult provider;
    private Object searchKey;

    public AckRequest(Context context, List<T> items, ApiResult provider) {
        this.context = context;
        this.items = items;
        this.provider = provider;
    }

    public void search(Object key) {
        searchKey = key;
    }

    public Object getSearchKey() {
        return searchKey;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentType<T> holder;
        if (convertView == null) {
            holder = (AttachmentType<T>) provider.createHolder();
            convertView = holder.create(context, parent, this);
        } else {
            holder = (AttachmentType<T>) convertView.getTag();
        }
        holder.bindItem(items.get(position));
        return convertView;
    }
}
