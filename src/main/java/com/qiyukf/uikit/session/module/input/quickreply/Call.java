/*
 * Drives a quick-reply suggestion list under a chat input. init wires up the list view, its
 * adapter and a main-thread handler. search takes the typed text, schedules a debounced text
 * command carrying that keyword, and filters the current items straight away. setData swaps in a
 * new item list and filters it by the stored keyword. The items list is shared with the adapter,
 * and init must run before search or setData, because both use the adapter and handler it creates.
 */
package com.qiyukf.uikit.session.module.input.quickreply;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.chattheme.ScaleConfig;
import com.qiyukf.unicorn.ui.QuestionListResult;
import com.qiyukf.unicorn.ui.TextMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.common.widget.list.adapter.AckRequest;
import ui.common.widget.list.adapter.ClassHolderProvider;

public class Call {

    /**
     * Keywords longer than this are reset to empty and never sent.
     */
    private static final int MAX_LENGTH = 10;

    private ListView listView;

    private List<QuestionListResult.QuestionContent> items = new ArrayList<>();

    private AckRequest<QuestionListResult.QuestionContent> adapter;

    private String sessionId;

    /**
     * Time of the last sent search, starting at 0; it spaces out requests.
     */
    private long lastUpdateTime = 0;

    private String keyword;

    /**
     * Holds the last sent or clicked keyword; search reschedules only if the new keyword differs
     * from it or no items are shown.
     */
    private String lastKeyword;

    private Handler handler;

    public interface ItemSelectListener {

        void onItemSelected(QuestionListResult.QuestionContent item);
    }

    /**
     * The runnable reads the keyword field when it runs, so only the latest keyword is sent.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(keyword) && keyword.length() <= MAX_LENGTH) {
                sendSearch(keyword);
                lastKeyword = keyword;
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    };

    private void sendSearch(String content) {
        TextMessage message = new TextMessage();
        message.setLevel(BotProductAdapter.getInstance().getSessionType(sessionId));
        message.setContent(content);

        SessionHelper.sendCommand(message, sessionId);
    }

    private void filterItems(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            items.clear();
        } else {
            for (Iterator<QuestionListResult.QuestionContent> iterator = items.iterator(); iterator.hasNext(); ) {
                QuestionListResult.QuestionContent item = iterator.next();
                // Matching is case-sensitive, and exact matches are dropped. With key "ship",
                // "shipping" stays, while "ship" and "Ship fee" are removed.
                if (!item.getId().contains(keyword) || item.getId().equals(keyword)) {
                    iterator.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The list is hidden whenever the filter leaves nothing to show.
        if (items.size() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void init(Context context, View view, String sessionId, ItemSelectListener listener) {
        this.sessionId = sessionId;
        listView = (ListView) view.findViewById(R.id.ysf_quick_reply_list_view);
        adapter = new AckRequest<>(context, items, new ClassHolderProvider(BaseTask.class));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    QuestionListResult.QuestionContent item = (QuestionListResult.QuestionContent) adapter.getItem(position);
                    if (item != null) {
                        listener.onItemSelected(item);
                        // Storing the picked text means that, if the input then equals it, no new
                        // request is scheduled while items remain.
                        lastKeyword = item.getId();
                    }
                }
            }
        });
        // Bound to the main looper, so the runnable and its view updates run on the UI thread.
        handler = new Handler(context.getMainLooper());
    }

    public void setData(List<QuestionListResult.QuestionContent> data) {
        items.clear();
        // A null list makes addAll throw NullPointerException.
        items.addAll(data);
        filterItems(keyword);
    }

    public void search(String keyword) {
        ScaleConfig config = BotProductAdapter.getInstance().getShopInfo(sessionId);
        // With no config, or a disabled one, shown items are cleared and nothing is sent.
        if (config == null || !config.isEnabled()) {
            if (items != null && items.size() > 0) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Normalising to "" keeps equals below null-safe, and the runnable ignores empty keywords.
        if (TextUtils.isEmpty(keyword) || keyword.length() > MAX_LENGTH) {
            keyword = "";
        }
        if (!keyword.equals(lastKeyword) || items.size() == 0) {
            // Removing the pending runnable means only the last keystroke inside the window sends
            // a request.
            handler.removeCallbacks(searchRunnable);
            // wait until the configured interval since the last request has passed, at least 50 ms
            long now = System.currentTimeMillis() - lastUpdateTime;
            long scale = (long) (config.getScale() * 1000);
            // With a scale of 0.5 s, that is 500 ms: 200 ms after the last send the delay is 300
            // ms, and 800 ms after it the delay is -300 ms, raised to 50. The first call has
            // lastUpdateTime 0, so it waits 50 ms.
            long delay = Math.min(scale - now, scale);
            delay = Math.max(delay, 50);
            handler.postDelayed(searchRunnable, delay);
        }
        // This is set after scheduling but before the runnable can fire, so the runnable sends
        // this value.
        this.keyword = keyword;
        adapter.search(keyword);
        // Local filtering happens at once and does not wait for the request.
        filterItems(this.keyword);
    }
}
