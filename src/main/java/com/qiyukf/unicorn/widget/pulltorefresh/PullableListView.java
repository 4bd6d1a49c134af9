package com.qiyukf.unicorn.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list inside a PullToRefreshLayout: reaching its last row, while pulling up is allowed, asks
 * the layout for more.
 */
public class PullableListView extends ListView implements AbsListView.OnScrollListener {
    private boolean canPullUp;

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setCanPull(boolean canPullDown, boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (canPullUp && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && getParent() instanceof PullToRefreshLayout) {
            ((PullToRefreshLayout) getParent()).pullUp();
        }
    }
}
