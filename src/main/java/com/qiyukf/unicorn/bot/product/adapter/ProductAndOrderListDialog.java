/*
 * Shows a full-screen, bottom-anchored dialog that pages through a list of product entries, one
 * ViewPager page per entry, with up to four tab labels above the pages and an indicator line under
 * the tabs. The constructor inflates the layout, looks up the views, wires the listeners and then
 * binds the data; an empty list shows only the empty message instead. Tab clicks jump the pager
 * and snap the indicator into place, while swipe callbacks move the indicator smoothly and
 * recolour the selected tab. Both paths share currentIndex, which moveLine reads to tell which way
 * a swipe is going.
 */
package com.qiyukf.unicorn.bot.product.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.ui.EvaluationSettings.Action;
import com.qiyukf.unicorn.ui.EvaluationSettings.ProductInfo;
import com.qiyukf.unicorn.widget.ViewPagerFixed;

import app.media.BaseTask.AbortableCallback.media.LogUtil;

import java.util.List;

public class ProductAndOrderListDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ProductAndOrderListDial";
    private Context context;
    private LinearLayout contentLayout;
    private LinearLayout tabParent;
    private TextView titleView;
    private ImageView closeButton;
    private ViewPagerFixed viewPager;
    private TextView emptyView;
    private View contentView;
    private TextView tab1View;
    private TextView tab2View;
    private TextView tab3View;
    private TextView tab4View;
    private ImageView indicatorLine; //指示条
    /**
     * Set once from the list size and used as the divisor for the indicator width and offsets. It
     * can exceed four, though only four tab views exist.
     */
    private int tabCount = 0; //总共有多少个tab
    private List<ProductInfo> products; // 商品信息列表
    private String title;//标题
    private String emptyMessage; // 空提示
    private ApiResult adapter; // ViewPager 的 adapter
    //当前选中的Tab
    private int currentIndex = 0;
    //屏幕宽度
    private int screenWidth;


    /**
     * Passes an empty title and an empty empty-state message to the full constructor.
     */
    public ProductAndOrderListDialog(Context context, List<ProductInfo> actionList) {
        this(context, actionList, "", "");
    }

    public ProductAndOrderListDialog(@NonNull Context context, List<ProductInfo> actionList, String title,
                                     String emptyMessage) {
        super(context, R.style.ysf_popup_dialog_style);
        this.products = actionList;
        // The list must be non-null, because its size is read here before any null check.
        this.tabCount = actionList.size();
        this.title = title;
        this.emptyMessage = emptyMessage;
        this.context = context;
        new Action();
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_product_and_order_list, null);
        // Building happens in the constructor, so the views exist before the dialog is shown.
        setContentView(view);
        contentView = view;
        // Back press and outside touches do not close the dialog; the close button, through
        // cancel(), is the way out.
        setCancelable(false);
        // initViews must run before bindData, which writes into the views it looks up.
        initViews();
        bindData();
    }


    private void bindData() {
        titleView.setText(title);
        // The method returns here before an adapter is created, so adapter stays null; cancel and
        // setOnProductSelectListener check for that.
        if (products == null || products.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(emptyMessage);
            indicatorLine.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            return;
        }
        updateTabTitles();
        // With a single page there is nothing to slide between, so the indicator is hidden.
        if (tabCount <= 1) {
            indicatorLine.setVisibility(View.GONE);
        } else {
            indicatorLine.setVisibility(View.VISIBLE);
            indicatorLine.setBackgroundColor(getSelectedColor());
        }
        adapter = new ApiResult(context, products, emptyMessage);
        viewPager.setAdapter(adapter);
        //初始化全是未选择状态的颜色
        resetTabColors();
        // The first tab is highlighted directly to match page 0, which is set on the next line.
        tab1View.setTextColor(getSelectedColor());
        viewPager.setCurrentItem(0);
    }


    private void initViews() {
        contentLayout = contentView.findViewById(R.id.ysf_ll_dialog_product_list_content);
        titleView = contentView.findViewById(R.id.ysf_tv_dialog_product_list_title);
        closeButton = contentView.findViewById(R.id.ysf_iv_dialog_product_list_close);
        tab1View = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab1);
        tab2View = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab2);
        tab3View = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab3);
        tab4View = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab4);
        indicatorLine = contentView.findViewById(R.id.ysf_im_dialog_product_list_line);
        // The indicator spans one tab segment, using integer division; for example, a width of
        // 1080 with 3 tabs gives 360. With tabCount 0 the layout's own width is kept.
        screenWidth = ScreenUtils.getScreenWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
        if(tabCount != 0) {
            lp.width = screenWidth / tabCount;
        }
        indicatorLine.setLayoutParams(lp);
        viewPager = contentView.findViewById(R.id.ysf_vp_dialog_product_list);
        emptyView = contentView.findViewById(R.id.ysf_tv_dialog_product_list_empty);
        tabParent = contentView.findViewById(R.id.ysf_ll_dialog_product_list_tab_parent);
        closeButton.setOnClickListener(this);
        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
        tab3View.setOnClickListener(this);
        tab4View.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.log(TAG, "position:" + position + "currentIndex:" + currentIndex + "offset" + positionOffset);
                // Moves the indicator on every scroll frame, using currentIndex from before the
                // page change completes.
                moveLine(position, positionOffset);
            }

            @Override
            public void onPageSelected(int i) {
                //初始化没选择状态的颜色
                resetTabColors();
                // After the reset, only indices 0 to 3 get highlighted; a fifth or later page
                // leaves every tab in the unselected colour.
                switch (i) {
                    case 0:
                        tab1View.setTextColor(getSelectedColor());
                        break;
                    case 1:
                        tab2View.setTextColor(getSelectedColor());
                        break;
                    case 2:
                        tab3View.setTextColor(getSelectedColor());
                        break;
                    case 3:
                        tab4View.setTextColor(getSelectedColor());
                        break;
                }
                // Recorded after the recolouring so that later moveLine calls choose the branch
                // for the new resting page.
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void updateTabTitles() {
        // The whole tab row depends on the first product alone: if its tab title is empty, the row
        // is hidden even though the labels below are still filled in.
        if (products.size() > 0 && !TextUtils.isEmpty(products.get(0).getTabTitle())) {
            tabParent.setVisibility(View.VISIBLE);
        } else {
            tabParent.setVisibility(View.GONE);
        }
        if (products.size() > 0) {
            tab1View.setVisibility(View.VISIBLE);
            tab1View.setText(products.get(0).getTabTitle());
        } else {
            tab1View.setVisibility(View.GONE);
        }
        // Tabs 2 to 4 are only ever made visible here; with fewer products they keep whatever
        // visibility the layout gives them.
        if (products.size() >= 2) {
            tab2View.setVisibility(View.VISIBLE);
            tab2View.setText(products.get(1).getTabTitle());
        }
        if (products.size() >= 3) {
            tab3View.setVisibility(View.VISIBLE);
            tab3View.setText(products.get(2).getTabTitle());
        }
        if (products.size() >= 4) {
            tab4View.setVisibility(View.VISIBLE);
            tab4View.setText(products.get(3).getTabTitle());
        }

    }


    private int getSelectedColor(){
        // The custom colour string goes through Color.parseColor, which throws
        // IllegalArgumentException if the string cannot be parsed. Without a custom colour, the
        // fixed blue resource is used.
        return ThemeManager.getConfig().isCustomColorEnabled() ? Color.parseColor(ThemeManager.getConfig().getCustomColor()) :
                context.getResources().getColor(R.color.ysf_blue_337EFF);
    }


    private void resetTabColors(){
        tab1View.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
        tab2View.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
        tab3View.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
        tab4View.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
    }

    //移动滑线
    private void moveLine(int position, float positionOffset) {
        // Each pair of resting page and reported position is one swipe direction. ViewPager
        // reports the left page as position, so a backward swipe from page 1 gives position 0 with
        // an offset falling from 1 to 0. Every formula works out to position times segment plus
        // offset times segment. For example, with a segment of 360, a swipe from 1 to 0 at offset
        // 0.25 gives 360 - 0.75*360 = 90. Any other combination, such as a jump across pages,
        // leaves the margin unchanged.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
        if (currentIndex == 0 && position == 0) {
            // 0 -> 1 滑动
            lp.leftMargin = (int) (currentIndex * (screenWidth / tabCount) + positionOffset * ((double) screenWidth / tabCount));
        } else if (currentIndex == 1 && position == 0) {
            // 1 -> 0 滑动
            lp.leftMargin = (int) (currentIndex * (screenWidth / tabCount) - (1 - positionOffset) * ((double) screenWidth / tabCount));
        } else if (currentIndex == 1 && position == 1) {
            // 1 -> 2 滑动
            lp.leftMargin = (int) (currentIndex * (screenWidth / tabCount) + positionOffset * ((double) screenWidth / tabCount));
        } else if (currentIndex == 2 && position == 1) {
            // 2 -> 1 滑动
            lp.leftMargin = (int) (currentIndex * (screenWidth / tabCount) - (1 - positionOffset) * ((double) screenWidth / tabCount));
        } else if (currentIndex == 2 && position == 2) {
            // 2 -> 3 滑动
            lp.leftMargin = (int) (currentIndex * (screenWidth / tabCount) + positionOffset * ((double) screenWidth / tabCount));
        } else if (currentIndex == 3 && position == 2) {
            // 3 -> 2 滑动
            lp.leftMargin = (int) (currentIndex * (screenWidth / tabCount) - (1 - positionOffset) * ((double) screenWidth / tabCount));
        }
        // The margin is changed on the shared params object, so reassigning it is what triggers
        // the relayout.
        indicatorLine.setLayoutParams(lp);
    }


    @Override
    public void cancel() {
        // The adapter is null when the list was empty, so that case only dismisses.
        if (adapter != null) {
            adapter.setCancelable(false);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ysf_iv_dialog_product_list_close) {
            cancel();
        } else if (v.getId() == R.id.ysf_tv_dialog_product_list_tab1) {
            // Snaps the indicator straight to the tab's segment start and sets currentIndex, so a
            // swipe that follows picks the matching moveLine branch.
            viewPager.setCurrentItem(0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)indicatorLine.getLayoutParams();
            lp.leftMargin = 0;
            indicatorLine.setLayoutParams(lp);
            currentIndex = 0;
        } else if (v.getId() == R.id.ysf_tv_dialog_product_list_tab2) {
            viewPager.setCurrentItem(1);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)indicatorLine.getLayoutParams();
            lp.leftMargin = (screenWidth / tabCount);
            indicatorLine.setLayoutParams(lp);
            currentIndex = 1;
        } else if (v.getId() == R.id.ysf_tv_dialog_product_list_tab3) {
            viewPager.setCurrentItem(2);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)indicatorLine.getLayoutParams();
            // Shifting left by one doubles the segment; for example, 360 << 1 = 720, the start of
            // the third tab.
            lp.leftMargin = (screenWidth / tabCount) << 1;
            indicatorLine.setLayoutParams(lp);
            currentIndex = 2;
        } else if (v.getId() == R.id.ysf_tv_dialog_product_list_tab4) {
            viewPager.setCurrentItem(3);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)indicatorLine.getLayoutParams();
            // Three segments to the right; for example, 360 * 3 = 1080 when there are four tabs on
            // a 1440-wide screen.
            lp.leftMargin = (screenWidth / tabCount) * 3;
            indicatorLine.setLayoutParams(lp);
            currentIndex = 3;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window fills the screen, is anchored to the bottom edge, and uses the dialog's own
        // animation style.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.ysf_product_dialogWindowAnim);
    }

    /**
     * The listener can only be attached after construction, when the adapter exists. With an empty
     * list this call does nothing.
     */
    public void setOnProductSelectListener(AbortableCallback.ProductSelectListener listener) {
        // 列表为空时没有创建 adapter
        if (adapter != null) {
            adapter.setProductSelectListener(listener);
        }
    }
}
