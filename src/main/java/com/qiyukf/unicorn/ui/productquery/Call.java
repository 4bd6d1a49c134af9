/*
 * Shows a full-screen, bottom-anchored dialog that asks the current session for a page of product
 * tabs and shows them as a tab strip above a pager. On its first layout it registers a message
 * observer, shows a loading dialog, posts a 10-second timeout and sends the request. The request
 * ends by one of three paths: a non-200 send result, an incoming OrderTabPage attachment, or the
 * timeout. Each path unregisters the observer, dismisses the loading dialog and then shows either
 * the content or an error text. Cancelling tears down the observer, the timeout, the loading
 * dialog and the adapter's pages.
 */
package com.qiyukf.unicorn.ui.productquery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.productquery.ProductPagerAdapter;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.OrderTabPage;
import com.qiyukf.unicorn.ui.PageRequest;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.widget.ViewPagerFixed;

import app.media.upload.file.BaseCallback;
import app.media.upload.file.ResultCallback;
import lib.client.core.msg.model.types.SessionType;

public class Call extends Dialog {

    /**
     * timeoutRunnable passes TIMEOUT_CODE to showError to pick the timeout text.
     */
    protected static final int TIMEOUT_CODE = -1;

    /**
     * Delay before timeoutRunnable fires: 10000 ms, or 10 seconds.
     */
    protected static final int TIMEOUT_MS = 10000;

    /**
     * Compared against the page id and the send result code, and also used when the tab list is
     * empty, to pick the no-data text.
     */
    protected static final int EMPTY_CODE = 8112;

    /**
     * Set by tab clicks and by pager page selection, so it follows whichever moved last.
     */
    private int selectedIndex = 0;

    private View contentView;

    private TextView titleText;

    private ImageView closeIcon;

    private LinearLayout tabLayout;

    private ImageView lineView;

    private ViewPagerFixed viewPager;

    private TextView emptyText;

    private LinearLayout contentLayout;

    /**
     * Created on the first showLoading call, and its message is set only then, so later calls
     * reuse the first message.
     */
    private BaseTask loadingDialog;

    private ProductPagerAdapter productAdapter;

    private PageRequest pageRequest;

    private Handler handler;

    private void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new BaseTask(contentView.getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(msg);
        }
        loadingDialog.show();
    }

    /**
     * Only EMPTY_CODE and TIMEOUT_CODE set a text; any other code, such as a failed send code,
     * leaves emptyText showing whatever text it already held.
     */
    private void showError(int error) {
        contentLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        if (error == EMPTY_CODE) {
            emptyText.setText(R.string.ysf_data_empty);
        } else if (error == TIMEOUT_CODE) {
            emptyText.setText(R.string.ysf_data_timeout);
        }
    }

    /**
     * Paints every tab child in the default dark color so that highlightTab can then color a
     * single tab.
     */
    private void resetTabColors() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tabText = (TextView) tabLayout.getChildAt(i);
            tabText.setTextColor(getContext().getResources().getColor(R.color.ysf_black_333333));
        }
    }

    /**
     * A page id of 200 means success, and any other id is passed to showError, so an id of 8112
     * shows the no-data text.
     */
    private void handlePage(OrderTabPage orderTabPage) {
        if (orderTabPage.getId() != 200) {
            showError(orderTabPage.getId());
            return;
        }
        // An empty tab list is shown as the no-data case.
        if (orderTabPage.getTabList() == null || orderTabPage.getTabList().size() == 0) {
            showError(EMPTY_CODE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // The tab whose id equals this value becomes the start page; if several tabs match, the
        // last one wins, and if none match, tab 0 is used.
        String selectedTabId = orderTabPage.getCurrentTabId();
        int index = 0;
        View tabView;

        for (int i = 0; i < orderTabPage.getTabList().size(); i++) {
            tabView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_query_product_tab, tabLayout, false);
            TextView tabText = tabView.findViewById(R.id.ysf_tv_dialog_query_product_tab);
            tabText.setText(orderTabPage.getTabList().get(i).getTabName());
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOfChild returns -1 for a view that is not in tabLayout, so the code
                    // falls back to the first tab.
                    selectedIndex = tabLayout.indexOfChild(v);
                    if (selectedIndex == -1) {
                        selectedIndex = 0;
                    }
                    viewPager.setCurrentItem(selectedIndex);
                }
            });
            tabLayout.addView(tabView);
            if (orderTabPage.getTabList().get(i).getTabId().equals(selectedTabId)) {
                index = i;
            }
        }
        lineView.setBackgroundColor(getSelectedColor());
        // The adapter gets cancelListener so that its pages can close this dialog.
        productAdapter = new ProductPagerAdapter(getContext(), pageRequest, orderTabPage.getOrderList(),
                orderTabPage.getTotal(), orderTabPage.getTabList(), cancelListener);
        viewPager.setAdapter(productAdapter);
        // Colors are reset before highlighting because the pager listener may already have colored
        // a tab while the current item was being set.
        resetTabColors();
        viewPager.setCurrentItem(index);
        highlightTab(index);
    }

    public Call(@NonNull Context context, PageRequest pageRequest) {
        super(context, R.style.ysf_popup_dialog_style);
        this.pageRequest = pageRequest;
        // Posting on the main looper makes timeoutRunnable touch views on the UI thread.
        this.handler = new Handler(context.getMainLooper());
    }

    private void bindViews() {
        titleText = contentView.findViewById(R.id.ysf_tv_dialog_query_product_title);
        closeIcon = contentView.findViewById(R.id.ysf_iv_dialog_query_product_close);
        tabLayout = contentView.findViewById(R.id.ysf_ll_dialog_query_product_tab_parent);
        lineView = contentView.findViewById(R.id.ysf_im_dialog_query_product_line);
        viewPager = contentView.findViewById(R.id.ysf_vp_dialog_query_product);
        emptyText = contentView.findViewById(R.id.ysf_tv_dialog_product_list_empty);
        contentLayout = contentView.findViewById(R.id.ysf_ll_dialog_query_product_content);
        // Keeps the underline position and the tab colors in step with the pager as it scrolls and
        // selects pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveLine(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                resetTabColors();
                highlightTab(position);
                selectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call.this.cancel();
            }
        });
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * currentIndex must be a valid child index of tabLayout, or getChildAt returns null.
     */
    private void highlightTab(int currentIndex) {
        TextView textView = (TextView) tabLayout.getChildAt(currentIndex);
        textView.setTextColor(getSelectedColor());
    }

    /**
     * A theme color string is parsed with Color.parseColor; without one, the built-in blue
     * resource is used.
     */
    private int getSelectedColor() {
        if (ThemeManager.getInstance().hasColor()) {
            return Color.parseColor(ThemeManager.getInstance().getColor());
        }
        return getContext().getResources().getColor(R.color.ysf_blue_337EFF);
    }

    private void initContent() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_query_product, null);
        setContentView(contentView);
        setCancelable(true);
        bindViews();
        // The request waits for the first global layout, and the listener removes itself first so
        // the request is sent only once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The observer is registered before the command is sent so that a fast reply is
                // not missed.
                setListenerActive(true);
                showLoading(getContext().getString(R.string.ysf_loading_str));

                handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
                SessionHelper.sendCommand(pageRequest, SessionHelper.getSessionId()).setCallback(new BaseCallback() {
                    @Override
                    public void onResult(int code, Object result, Throwable exception) {
                        // Only failures are handled here; on success the timeout keeps running
                        // until eventCallback receives the OrderTabPage.
                        if (code != 200) {
                            handler.removeCallbacks(timeoutRunnable);
                            setListenerActive(false);
                            dismissLoading();
                            showError(code);
                        }
                    }
                });
            }
        });
    }

    /**
     * The left margin is the sum of the widths of the tabs before position, plus positionOffset
     * times the width of the current tab. For tabs of 100 and 120 px, position 1 and offset 0.5
     * give 100 + 60 = 160; the float product is truncated to an int by the compound assignment.
     */
    private void moveLine(int position, float positionOffset) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)lineView.getLayoutParams();
        lp.leftMargin = 0;
        for (int i = 0; i < position; i++) {
            lp.leftMargin += tabLayout.getChildAt(i).getWidth();
        }
        lp.leftMargin += tabLayout.getChildAt(position).getWidth() * positionOffset;
        lineView.setLayoutParams(lp);
    }

    @Override
    public void cancel() {
        setListenerActive(false);
        if (productAdapter != null) {
            productAdapter.setPagesActive(false);
        }
        dismissLoading();
        handler.removeCallbacks(timeoutRunnable);
        super.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onStart() {
        // Stretches the window to the full width and height and anchors it to the bottom.
        super.onStart();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    private final ResultCallback<SendMessageOption> eventCallback = new ResultCallback<SendMessageOption>() {
        @Override
        public void onEvent(SendMessageOption message) {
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
            // The timeout is removed first so that it cannot overwrite the content with the
            // timeout error.
            handler.removeCallbacks(timeoutRunnable);
            setListenerActive(false);
            dismissLoading();
            OrderTabPage orderTabPage = (OrderTabPage) attachment;
            handlePage(orderTabPage);
        }
    };

    // Registers or unregisters the incoming message observer
    public void setListenerActive(boolean active) {
        BotProductAdapter.getInstance().observeMessage(eventCallback, active);
    }

    private final Canceller cancelListener = new Canceller() {
        // Lets the pager adapter close the dialog by going through cancel, so the same teardown
        // runs.
        @Override
        public void onCancel() {
            cancel();
        }
    };

    public interface Canceller {
        void onCancel();
    }

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            setListenerActive(false);
            dismissLoading();
            showError(TIMEOUT_CODE);
        }
    };

}
