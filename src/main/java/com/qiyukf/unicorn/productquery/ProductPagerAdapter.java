/*
 * Backs a ViewPager with one AckRequest list page per order tab and routes query replies to those
 * pages. Pages are created on first display and kept in the pages array by tab position, so a page
 * that is swiped away and back keeps its state. The constructor registers eventListener through
 * setPagesActive(true). Incoming messages whose attachment is an OrderTabPage are matched by tab
 * id to a page with a request in flight and passed to that page's appendItems.
 * setPagesActive(false) passes the flag on and cancels each cached page's pending timeout.
 */
package com.qiyukf.unicorn.productquery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.productquery.Call.Canceller;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.OrderTabPage;
import com.qiyukf.unicorn.ui.OrderTabPage.OrderItem;
import com.qiyukf.unicorn.ui.OrderTabPage.OrderTab;
import com.qiyukf.unicorn.ui.PageRequest;

import java.util.List;

import app.media.upload.file.BaseNode;
import lib.client.core.msg.model.types.SessionType;

public class ProductPagerAdapter extends PagerAdapter {
    private static final String TAG = "QueryProductAdapter";

    private final Context context;
    private final List<OrderItem> items;
    private final List<OrderTab> tabs;
    /**
     * Indexed by tab position; a slot stays null until instantiateItem first builds that page.
     */
    private final AckRequest[] pages = new AckRequest[5];
    private int pageSize = 5;
    private final PageRequest request;
    private final Canceller listener;

    // Hands incoming query results to the page of the matching tab
    private final BaseNode<SendMessageOption> eventListener =
            new BaseNode<SendMessageOption>() {
                @Override
                public void onEvent(SendMessageOption message) {
                    // Ignores messages of other session types and any message without an
                    // OrderTabPage attachment.
                    if (message.getSessionType() != SessionType.Ysf) {
                        return;
                    }
                    CustomAttachment attachment = CustomAttachment.findAttachment(message.getContent());
                    if (attachment == null) {
                        return;
                    }

                    if (!(attachment instanceof OrderTabPage)) {
                        return;
                    }
                    OrderTabPage card = (OrderTabPage) attachment;
                    String position = card.getCurrentTabId();
                    for (int i = 0; i < tabs.size(); i++) {
                        // Only a page still waiting on a request takes the reply. The card's total
                        // becomes that page's pageSize before appending, so the load-more limit
                        // follows the card's total.
                        if (position.equals(tabs.get(i).getTabId()) && pages[i] != null && pages[i].isLoaded()) {
                            pages[i].setPageSize(card.getTotal());
                            pages[i].appendItems(card.getOrderList(), card.getId());
                        }
                    }
                }
            };

    public ProductPagerAdapter(Context context, PageRequest request, List<OrderItem> items, int pageSize,
                        List<OrderTab> tabs, Canceller listener) {
        this.context = context;
        this.items = items;
        this.pageSize = pageSize;
        this.tabs = tabs;
        this.request = request;
        this.listener = listener;
        setPagesActive(true);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Only the first tab gets firstPage true and shows the shared items; the other tabs fetch
        // their own data, using their tab id as the keyword.
        if (pages[position] == null) {
            AckRequest pull = new AckRequest(context, items, request, position == 0,
                    tabs.get(position).getTabId(), pageSize, listener);
            pages[position] = pull;
        }
        container.addView(pages[position].getView());
        return pages[position].getView();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view is detached; the cached AckRequest is reused if this position is shown
        // again.
        container.removeView(pages[position].getView());
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged and
        // rebuild its views.
        return POSITION_NONE;
    }

    public void setPagesActive(boolean active) {
        BotProductAdapter.getInstance().observeMessage(eventListener, active);
        // Pages are kept when deactivating; only their pending timeouts are removed.
        if (!active) {
            for (AckRequest pull : pages) {
                if (pull != null) {
                    pull.cancelTimeout();
                }
            }
        }
    }
}
