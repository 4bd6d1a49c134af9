/*
 * Builds and refreshes a horizontal strip of action icons inside a caller-supplied container,
 * folding longer lists behind a more button that opens a drop-down popup. Both update methods
 * compare the new list with the cached one and skip the rebuild when nothing changed. Otherwise
 * they clear the strip and recreate the views through createItemView, which builds rows for both
 * the strip and the popup. Item clicks and more-button taps go to the AckRequest listener, and
 * evaluation items are disabled and handed to the ApiResult listener. Opening the popup dims the
 * host Activity window, and dismissing it restores full opacity.
 */
package com.qiyukf.unicorn.servicemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.AudioConfig;
import com.qiyukf.unicorn.files.ListUtils;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.files.ViewUtils;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.ui.evaluate.ApiResult;

import image.loader.core.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能菜单栏。
 */
public final class ActionMenuBar {

    /**
     * Threshold for updateItems: up to two items are shown inline, while three or more show the
     * first item inline and fold the rest into the popup.
     */
    private static final int ITEMS_PRIMARY_SIZE = 2;

    /**
     * Stays null when the constructor got null, which makes both update methods return at once.
     */
    private ViewGroup container;
    /**
     * The container's only child, cleared and refilled by every rebuild.
     */
    private LinearLayout barLayout;
    private Context context;
    /**
     * Read only by isLightTheme, so changing it does not redraw views already built.
     */
    private AudioConfig config;
    /**
     * Shown ahead of the list by updateSelectedItem and compared with equals to skip redundant
     * updates.
     */
    private IconStyle selectedItem;
    /**
     * Last list shown, held by reference; isItemsChanged compares new input against it.
     */
    private List<IconStyle> items;
    /**
     * Replaced by fillPopupMenu on every fold, which is why each update dismisses the old popup
     * first.
     */
    private PopupWindow morePopup;
    private ApiResult itemListener;
    private AckRequest itemClickListener;

    /**
     * Receives the clicked item, or a newly built MORE-type item when the more button is tapped.
     */
    public interface AckRequest {
        void onItemClick(IconStyle call);
    }

    public ActionMenuBar(ViewGroup container) {
        if (container == null) {
            return;
        }
        this.container = container;
        context = container.getContext();
        barLayout = new LinearLayout(context);
        barLayout.setOrientation(LinearLayout.HORIZONTAL);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        barLayout.setPadding(ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(15.0F), 0);
        // Any existing children of the container are discarded, so the strip is its only content.
        container.removeAllViews();
        container.addView(barLayout);
    }

    /**
     * Does nothing when no popup has been built yet or it is already closed.
     */
    private void dismissPopup() {
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
    }

    /**
     * A nonzero intOption03 on the adapter's sortOrder overrides the colour state list; zero
     * counts as unset.
     */
    private void applyTextColor(TextView textView, int colorStateListId) {
        if (BotProductAdapter.getInstance().sortOrder != null  && BotProductAdapter.getInstance().sortOrder.intOption03 != 0) {
            textView.setTextColor(BotProductAdapter.getInstance().sortOrder.intOption03);
        } else {
            textView.setTextColor(context.getResources().getColorStateList(colorStateListId));
        }
    }

    /**
     * Lays every cached item inline, each with a 10dp left margin; used when the list is too short
     * to fold.
     */
    private void addItemViews() {
        for (int i = 0; i < items.size(); i++) {
            IconStyle call = items.get(i);
            View itemView = createItemView(call, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtils.dpToPx(10.0F);
            itemView.setLayoutParams(params);
            barLayout.addView(itemView);
        }
    }

    /**
     * primaryCount only decides whether list item 0 stays inline. With 2 (from updateItems), item
     * 0 comes before the button and the popup holds the rest. With 1 (from updateSelectedItem),
     * the button stands alone and the popup holds the whole list.
     */
    private void addMoreButton(int primaryCount) {
        if (primaryCount > 1) {
            IconStyle primaryCall = items.get(0);
            View itemView = createItemView(primaryCall, false);
            barLayout.addView(itemView);
        }
        ImageView moreButton = new ImageView(context);
        moreButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        moreButton.setImageResource(isLightTheme() ? R.drawable.ysf_ic_menu_more_light : R.drawable.ysf_ic_menu_more_dark);
        // When custom colours are on, the icon is tinted with the theme's primary colour, parsed
        // from its string form.
        if (ThemeManager.getInstance().isCustomColorEnabled()) {
            moreButton.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeColors().getPrimaryColor()),
                    PorterDuff.Mode.SRC_IN);
        }
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morePopup != null) {
                    // Anchored 30dp left of and 10dp below the strip; the dimming below is undone
                    // by the popup's dismiss listener.
                    morePopup.showAsDropDown(barLayout, -ScreenUtils.dpToPx(30.0F), ScreenUtils.dpToPx(10.0F));
                    if (context instanceof Activity) {
                        Window window = ((Activity) context).getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.alpha = 0.5f;
                        window.setAttributes(layoutParams);
                    }
                }
                // The listener hears about the tap even when no popup exists.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(new IconStyle(IconStyle.ResourceType.MORE));
                }
            }
        });
        // Square button sized like a title bar icon.
        int contentHeight = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(contentHeight, contentHeight);
        layoutParams.leftMargin = ScreenUtils.dpToPx(10.0F);
        barLayout.addView(moreButton, layoutParams);
        fillPopupMenu(items, primaryCount);
    }

    private void fillPopupMenu(final List<IconStyle> menus, int primaryCount) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(R.drawable.ysf_menu_panel_background);
        // Example: with primaryCount 2 and five items, item 0 is already inline, so the popup gets
        // items 1 to 4 with dividers before items 2, 3 and 4 (three dividers). Any other count
        // puts every item in the popup.
        if (primaryCount > 1) {
            // 第一项已显示在菜单栏上，弹窗只放其余项
            for (int i = 1; i < menus.size(); i++) {
                IconStyle call = menus.get(i);
                if (i > 1) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, container, false);
                    container.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5F));
                }
                View view = createItemView(call, true);
                container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        } else {
            for (int i = 0; i < menus.size(); i++) {
                IconStyle call = menus.get(i);
                if (i > 0) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, container, false);
                    container.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5F));
                }
                View view = createItemView(call, true);
                container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
        morePopup = new PopupWindow(context);
        morePopup.setWidth(ScreenUtils.dpToPx(140.0F));
        morePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        morePopup.setContentView(container);
        morePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        morePopup.setOutsideTouchable(false);
        // The dismiss listener below restores window alpha to 1 however the popup closes.
        morePopup.setFocusable(true);
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof Activity) {
                    Window window = ((Activity) context).getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.alpha = 1.0f;
                    window.setAttributes(layoutParams);
                }
            }
        });
    }

    /**
     * folded picks the popup row layout with a title; otherwise the view is an icon-only inline
     * view. A non-empty icon URL loads a remote image at title bar icon size, replacing any
     * resource icon. Only default icons get the theme tint.
     */
    private View createItemView(final IconStyle call, boolean folded) {
        int layoutId = folded ? R.layout.ysf_service_action_menu_item_folded : R.layout.ysf_service_action_menu_item;
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        ImageView iconView = (ImageView) view.findViewById(R.id.ysf_action_menu_icon);
        if (folded) {
            TextView titleView = (TextView) view.findViewById(R.id.ysf_action_menu_title);
            titleView.setText(call.getTitle());
            if (TextUtils.isEmpty(call.getIconUrl())) {
                // Popup rows always use the dark resource, whatever the config says.
                iconView.setImageResource(call.getDarkResId());
                if (call.isUseDefault() && ThemeManager.getInstance().isCustomColorEnabled()) {
                    iconView.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeColors().getPrimaryColor()),
                            PorterDuff.Mode.SRC_IN);
                }
            }
            applyTextColor(titleView, R.color.ysf_title_bar_text_color_dark_selector);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            if (TextUtils.isEmpty(call.getIconUrl())) {
                if (isLightTheme()) {
                    iconView.setImageResource(call.getLightResId());
                } else {
                    iconView.setImageResource(call.getDarkResId());
                }
                if (call.isUseDefault() && ThemeManager.getInstance().isCustomColorEnabled()) {
                    iconView.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeColors().getPrimaryColor()),
                            PorterDuff.Mode.SRC_IN);
                }
            }
        }
        if (!TextUtils.isEmpty(call.getIconUrl())) {
            int contentHeight = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
            ImageLoaderUtils.display(call.getIconUrl(), iconView, contentHeight, contentHeight);
        }

        // The enabled state comes from the item first, and evaluation items are then forced
        // disabled.
        if (call.isEnabled()) {
            ViewUtils.setViewEnabled(view, true);
        } else {
            ViewUtils.setViewEnabled(view, false);
        }
        if (call.getType() == IconStyle.ResourceType.EVALUATION) {
            ViewUtils.setViewEnabled(view, false);
            if (itemListener != null) {
                // The listener receives the evaluation view together with the item's action id.
                itemListener.onViewBound(view, call.getActionId());
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup first, so choosing a folded item hides it before the listener
                // runs.
                dismissPopup();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(call);
                }
            }
        });
        return view;
    }

    public final void setItemListener(ApiResult itemListener) {
        this.itemListener = itemListener;
    }

    public final void setOnItemClickListener(AckRequest itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private boolean isLightTheme() {
        // Light icons only when a config is set and intOption22 is exactly 1; a missing config
        // means dark icons.
        return config != null && config.intOption22 == 1;
    }

    /**
     * Takes effect only for views created afterwards, so set it before calling an update method.
     */
    public final void setConfig(AudioConfig config) {
        this.config = config;
    }

    /**
     * An empty or null list hides the container but leaves the cached items in place.
     */
    public final void updateItems(List<IconStyle> items) {
        if (container == null) {
            return;
        }

        if (ListUtils.isEmpty(items)) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }

        // 内容没有变化，不更新
        if (!isItemsChanged(items)) {
            return;
        }

        // 缓存界面数据
        this.items = items;

        // 关闭更多菜单弹窗
        dismissPopup();
        // Each item's applyType runs before any view is built from it.
        for (IconStyle call : this.items) {
            call.applyType();
        }

        // 清空菜单
        barLayout.removeAllViews();
        // Example: two items stay inline; four items give item 0 inline, the more button, and a
        // popup of three rows.
        if (this.items.size() < ITEMS_PRIMARY_SIZE + 1) {
            addItemViews();
        } else {
            addMoreButton(ITEMS_PRIMARY_SIZE);
        }
    }

    /**
     * Places the selected item first, if there is one. One list item then follows inline, while
     * two or more fold entirely into the popup. Example: a selected item plus three list items
     * gives the selected icon, the more button, and a three-row popup with two dividers.
     */
    public final void updateSelectedItem(IconStyle item, List<IconStyle> items) {
        if (container == null) {
            return;
        }
        // Hidden only when there is neither a list nor a selected item.
        if (ListUtils.isEmpty(items) && item == null) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }

        // 内容没有变化，不更新
        if (!isItemsChanged(items) && item != null && item.equals(selectedItem)) {
            // A null selected item never takes this shortcut, so the strip is rebuilt on each such
            // call.
            return;
        }

        dismissPopup();
        barLayout.removeAllViews();

        // 缓存界面数据
        this.selectedItem = item;
        if (item != null) {
            this.selectedItem.applyType();
            View view = createItemView(this.selectedItem, false);
            barLayout.addView(view);
        }

        if (!ListUtils.isEmpty(items)) {
            this.items = items;
            for (IconStyle call : this.items) {
                call.applyType();
            }
            if (this.items.size() < 2) {
                addItemViews();
            } else {
                addMoreButton(1);
            }
        } else {
            // Cached as empty rather than null, so a later call with an empty list counts as
            // unchanged, while a null list counts as changed.
            this.items = new ArrayList<>();
        }
    }

    /**
     * Returns true when either list is null, the sizes differ, or any same-index pair is unequal.
     * The same items in a new order therefore count as changed.
     */
    private boolean isItemsChanged(List<IconStyle> items) {
        if (this.items == null || items == null || this.items.size() != items.size()) {
            return true;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).equals(items.get(i))) {
                return true;
            }
        }
        return false;
    }
}
