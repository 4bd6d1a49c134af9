/*
 * Builds and drives one pull-to-refresh list page of order items for a single tab. A first page
 * shows the items given to the constructor at once; any other page sends its first request on
 * creation, and later pages are asked for on load-more. requestData only sends the query and arms
 * a 10-second timeout; the reply items arrive from outside through appendItems, which advances
 * pageIndex and clears the timeout. The loaded flag is true while a request is in flight and
 * decides whether this page accepts a reply.
 */
package com.qiyukf.unicorn.productquery;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.ui.productquery.Call.Canceller;
import com.qiyukf.unicorn.ui.OrderTabPage.OrderItem;
import com.qiyukf.unicorn.ui.PageRequest;
import com.qiyukf.unicorn.widget.pulltorefresh.PullToRefreshLayout;
import com.qiyukf.unicorn.widget.pulltorefresh.PullableListView;

import java.util.List;

import app.media.upload.file.BaseCallback;

public class AckRequest {
    private final Context context;
    private PullableListView listView;
    private View rootView;
    private List<OrderItem> items;
    private PageRequest request;
    private boolean loaded = false;
    private boolean firstPage;
    private int pageSize;
    /**
     * Next page number to request: 1 until a list is shown, then 2, and one more after each
     * non-empty appended page.
     */
    private int pageIndex = 1;
    private String keyword;
    private PullToRefreshLayout refreshLayout;
    private TextView emptyView;

    private ProductQueryListAdapter adapter;
    private Canceller listener;
    private Handler handler;

    // Ends the pending request when no reply arrived within 10 seconds
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // A pageIndex of 1 means nothing is listed yet, so the timeout replaces the list with
            // the timeout message rather than only ending a load-more.
            if (pageIndex == 1) {
                refreshLayout.refreshFinish(1);
                showMessage(-1);
            } else {
                refreshLayout.loadMoreFinish(1);
            }
        }
    };

    public AckRequest(Context context, List<OrderItem> items, PageRequest request, boolean firstPage, String keyword,
               int pageSize, Canceller listener) {
        this.context = context;
        this.items = items;
        this.request = request;
        this.firstPage = firstPage;
        this.keyword = keyword;
        this.pageSize = pageSize;
        this.listener = listener;
        // Uses the main looper, so the timeout runs on the UI thread where the views are changed.
        handler = new Handler(context.getMainLooper());
        initView();
    }

    public View getView() {
        return rootView;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_query_product_list_view, null);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.ysf_query_product_list_parent);
        listView = (PullableListView) rootView.findViewById(R.id.ysf_query_product_list_body);
        emptyView = (TextView) rootView.findViewById(R.id.ysf_query_product_list_empty);
        // A first page reuses the supplied items; other pages start an automatic refresh and fetch
        // page 1 for their keyword.
        if (firstPage) {
            setupList(8112);
        } else {
            listView.setCanPull(false, true);
            refreshLayout.autoRefresh();
            requestData();
        }
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                requestData();
            }
        });
    }

    private void setupList(int code) {
        // Null or empty items hide the list and show the message for the given code.
        if (items == null || items.isEmpty()) {
            showMessage(code);
            return;
        }

        this.adapter = new ProductQueryListAdapter(context, items);
        listView.setAdapter(adapter);
        adapter.create(listener);
        // Load-more stays possible only while fewer rows are shown than pageSize; for example, 3
        // rows with pageSize 5 leaves it enabled.
        listView.setCanPull(false, adapter.getCount() < pageSize);
        // The supplied items count as page 1, so the next request asks for page 2.
        pageIndex = 2;
    }

    private void showMessage(int code) {
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // 8112 and 200 both show the empty-data text and -1 shows the timeout text; any other code
        // leaves the text as it was while still hiding the list.
        switch (code) {
            case 8112:
            case 200:
                emptyView.setText(R.string.ysf_data_empty);
                break;
            case -1:
                emptyView.setText(R.string.ysf_data_timeout);
                break;
        }
    }

    private void requestData() {
        // Armed before sending. Removed when a reply or error arrives, or by cancelTimeout.
        handler.postDelayed(timeoutTask, 10 * 1000);
        // Copies the URL, page size and session id from the template request and uses the keyword
        // as tab id and pageIndex as page number; the command itself is sent with SessionHelper's
        // current session id.
        PageRequest queryRequest = new PageRequest();
        queryRequest.setRequestUrl(request.getRequestUrl());
        queryRequest.setPageSize(request.getPageSize());
        queryRequest.setSessionId(request.getSessionId());
        queryRequest.setTabId(keyword);
        queryRequest.setPageNo(pageIndex);
        loaded = true;
        SessionHelper.sendCommand(queryRequest, SessionHelper.getSessionId()).setCallback(new BaseCallback() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                // On failure the in-flight flag and the timeout are cleared; a first page shows
                // the message for the error code, and later pages only end the load-more. Success
                // keeps loaded true so the matching reply is still accepted.
                if (code != 200) {
                    loaded = false;
                    handler.removeCallbacks(timeoutTask);
                    if (pageIndex == 1) {
                        showMessage(code);
                    } else if (refreshLayout != null) {
                        refreshLayout.loadMoreFinish(1);
                    }
                } else {
                    loaded = true;
                }
            }
        });
    }

    public void appendItems(List<OrderItem> items, int code) {
        loaded = false;
        // On page 1 the reply replaces the item list, and setupList builds the adapter or shows
        // the empty message.
        if (pageIndex == 1) {
            this.items = items;
            refreshLayout.refreshFinish(0);
            setupList(8112);
        } else if (items == null || items.isEmpty()) {
            listView.setCanPull(false, false);
            refreshLayout.loadMoreFinish(2);
        } else {
            pageIndex += 1;
            // Load-more is disabled once shown plus new rows reach pageSize; for example, 18 shown
            // plus 2 new with pageSize 20 gives 20 and turns it off.
            listView.setCanPull(false, adapter.getCount() + items.size() >= pageSize ? false : true);
            refreshLayout.loadMoreFinish(0);
            adapter.NO_TAG(items);
        }
        // A reply has arrived in every branch, so the pending timeout is removed.
        handler.removeCallbacks(timeoutTask);
    }
}
