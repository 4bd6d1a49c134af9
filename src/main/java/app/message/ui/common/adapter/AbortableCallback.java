package app.message.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.uikit.common.ui.MsgContainerLayout;

/**
 * One row of a list adapter: the adapter inflates the row's layout once, lets the row look up its
 * views, then hands it each item to show.
 */
public abstract class AbortableCallback implements MsgContainerLayout.DetachListener {
    /** the adapter that holds this row */
    protected Object icon;
    protected Context id;
    /** the row's view */
    protected View name;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setMessage(Object item);

    public Object getCallback() {
        return icon;
    }

    public View getView(Object adapter, ViewGroup parent) {
        this.icon = adapter;
        this.id = parent.getContext();
        this.name = LayoutInflater.from(id).inflate(getLayoutId(), parent, false);
        this.name.setTag(this);
        initViews();
        return name;
    }

    public void bind(Object item) {
        setMessage(item);
    }

    /** The row's content left the window (scrolled away or the list closed). */
    @Override
    public void onDetached() {
    }
}
