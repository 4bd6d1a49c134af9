package com.qiyukf.unicorn.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds a pullable list and asks its listener for more when the list is pulled past its end;
 * the finish calls (0 done, 1 failed, 2 nothing more) end the pending load.
 */
public class PullToRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private boolean loading;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void autoRefresh() {
        loading = true;
    }

    public void refreshFinish(int result) {
        loading = false;
    }

    public void loadMoreFinish(int result) {
        loading = false;
    }

    void pullUp() {
        if (!loading && listener != null) {
            loading = true;
            listener.onLoadMore(this);
        }
    }
}
