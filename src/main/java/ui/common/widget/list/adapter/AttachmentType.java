package ui.common.widget.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view holder of one list row: inflates its layout once, then binds each item shown in it.
 */
public abstract class AttachmentType<T> {
    protected Context context;
    protected View name;
    private AckRequest<T> adapter;

    protected abstract int getLayoutId();

    public abstract void bindItem(T item);

    public abstract void onViewCreated();

    final View create(Context context, ViewGroup parent, AckRequest<T> adapter) {
        this.context = context;
        this.adapter = adapter;
        name = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        name.setTag(this);
        onViewCreated();
        return name;
    }

    protected View findViewById(int id) {
        return name.findViewById(id);
    }

    public AckRequest<T> getAdapter() {
        return adapter;
    }
}
