/*
 * Shows a list of shop packages as rows and reports the tapped package, and optionally one of its
 * items, through OnItemClickListener. The constructor inflates the layout and applies custom theme
 * colors; onCreate sizes the window from gravity, and onStart stretches it when fullScreen is set.
 * populateItems rebuilds the rows; a row without items closes the dialog and reports right away,
 * while a row with items toggles a drop-down. The open drop-down is tracked in expandedContainer,
 * arrowView and the message's ClientOptions introduce value. Rows ignore taps while no listener is
 * set.
 */
package com.qiyukf.unicorn.widget.categorydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.evaluation.card.ClientOptions;
import com.qiyukf.unicorn.files.PathHelper;
import com.qiyukf.unicorn.chattheme.ShopItem;
import com.qiyukf.unicorn.chattheme.ShopPackage;
import com.qiyukf.unicorn.theme.ThemeManager;

import java.util.List;

public class CategoryDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the tapped package and the tapped item, or null as the item when the package has no
     * items.
     */
    public interface OnItemClickListener {
        void onSubItemClick(ShopPackage shopPackage,
                            ShopItem subItem);
    }

    /**
     * Read when a row is clicked, so a listener set after populateItems still applies to existing
     * rows.
     */
    OnItemClickListener listener;
    /**
     * Drop-down of the row that was last expanded, shared by all rows so that opening one closes
     * the other; null until the first expansion.
     */
    View expandedContainer;
    ImageView arrowView;
    private View titleLayout;
    private ImageView closeButton;
    private TextView titleView;
    private View titleLine;
    private LinearLayout itemContainer;
    /**
     * Gravity.CENTER gives the default style, the rounded background and a fixed width from
     * ysf_dialog_width; any other value gives the popup style, a white background and full width.
     */
    private int gravity;
    /**
     * When set, onStart makes the window transparent and fills the screen, and populateItems
     * leaves every row's divider at its layout default.
     */
    private boolean fullScreen;

    public CategoryDialog(@NonNull Context context, int gravity, boolean fullScreen) {
        // The theme must be picked here, because a Dialog's style is fixed at construction.
        super(context, gravity == Gravity.CENTER ? R.style.ysf_dialog_default_style : R.style.ysf_popup_dialog_style);
        this.gravity = gravity;
        this.fullScreen = fullScreen;
        View view = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_category, null);
        if (gravity == Gravity.CENTER) {
            view.setBackgroundResource(R.drawable.ysf_dialog_bg);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ysf_white));
        }
        titleLayout = view.findViewById(R.id.ysf_dialog_category_title_layout);
        closeButton = view.findViewById(R.id.ysf_dialog_category_close);
        titleView = view.findViewById(R.id.ysf_dialog_category_title);
        titleLine = view.findViewById(R.id.ysf_dialog_category_title_line);
        itemContainer = view.findViewById(R.id.ysf_dialog_category_item_container);

        // Color.parseColor throws IllegalArgumentException if a configured color string cannot be
        // parsed, so the theme config must hold valid colors; dark mode backgrounds only apply
        // inside a custom theme.
        if(ThemeManager.getInstance().hasCustomTheme()) {
            titleView.setTextColor(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getTextColor()));
            titleLine.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getLineColor()));
            closeButton.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getIconColor()), PorterDuff.Mode.SRC_IN);

            if (PathHelper.isDarkMode()) {
                itemContainer.setBackgroundColor(context.getResources().getColor(R.color.ysf_dark_module));
                titleLayout.setBackgroundColor(context.getResources().getColor(R.color.ysf_dark_module));
            }
        }


        closeButton.setOnClickListener(this);

        // Runs last, so the view is fully configured before it is attached.
        setContentView(view);
    }

    /**
     * False for a null or an empty item list; this decides whether the arrow shows and whether a
     * tap expands or reports.
     */
    final boolean hasSubItems(ShopPackage shopPackage) {
        return shopPackage.getItems() != null && !shopPackage.getItems().isEmpty();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, Gravity.BOTTOM gives MATCH_PARENT width and WRAP_CONTENT height, anchored
        // at the bottom.
        params.width = gravity == Gravity.CENTER ? getContext().getResources().getDimensionPixelSize(R.dimen.ysf_dialog_width) : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so for fullScreen this overrides the size set there.
        if (fullScreen) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only null hides the title bar; an empty string keeps it visible with no text.
        titleLayout.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setText(title);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void populateItems(final Message2 message, final List<ShopPackage> list) {
        // Clears the old rows so that repeated calls do not add duplicates.
        itemContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Copied to a final local so that the click handler can read the position.
            final int index = i;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_category_item, itemContainer, false);
            LinearLayout itemParentLayout = view.findViewById(R.id.ysf_dialog_category_item_parent);
            TextView name = view.findViewById(R.id.ysf_dialog_category_item_name);
            ImageView image = view.findViewById(R.id.ysf_dialog_category_item_img);
            View divider = view.findViewById(R.id.ysf_dialog_category_item_divider);
            LinearLayout dropDownLayout = view.findViewById(R.id.ysf_dialog_category_item_ll);
            name.setText(list.get(i).description);
            image.setVisibility(hasSubItems(list.get(i)) ? View.VISIBLE : View.GONE);
            if (!fullScreen) {
                // Without fullScreen, the last row hides its divider; for example, with three
                // packages only rows 0 and 1 show one.
                divider.setVisibility(i == list.size() - 1 ? View.GONE : View.VISIBLE);
            }
            if(ThemeManager.getInstance().hasCustomTheme()) {
                name.setTextColor(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getTextColor()));
                image.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getIconColor()), PorterDuff.Mode.SRC_IN);
                divider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getLineColor()));
            }

            itemParentLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Holds the package, not an item; it is passed as the first argument to the
                    // listener.
                    final ShopPackage __subItem = list.get(index);
                    if (listener != null) {
                        if (hasSubItems(list.get(index))) {
                            // The options' introduce value stores the time of the expanded
                            // package, or 0 when none is open, so the open state is kept on the
                            // message.
                            ClientOptions options = (ClientOptions) message.getOptions();
                            // tapping the already expanded category collapses it
                            if (options.getIntroduce() == list.get(index).time && expandedContainer == dropDownLayout) {
                                expandedContainer.setVisibility(View.GONE);
                                // The arrow points at 90 degrees when collapsed and at 270 when
                                // expanded.
                                arrowView.setRotation(90.0f);
                                options.setIntroduce(0);
                            } else {
                                // Collapses the other open row first, so at most one drop-down is
                                // visible.
                                if (expandedContainer != null && expandedContainer.getVisibility() == View.VISIBLE) {
                                    expandedContainer.setVisibility(View.GONE);
                                    arrowView.setRotation(90.0f);
                                }
                                expandedContainer = dropDownLayout;
                                arrowView = image;
                                expandedContainer.setVisibility(View.VISIBLE);
                                // Removes the sub-rows from an earlier expansion of this row, so
                                // reopening it does not duplicate them.
                                dropDownLayout.removeAllViews();
                                arrowView.setRotation(270.0f);
                                options.setIntroduce(list.get(index).time);
                                for (final ShopItem indexS : list.get(index).getItems()) {
                                    // Inflated without a parent, so the sub-row gets the explicit
                                    // layout params given to addView below.
                                    View subItemView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_message_item_category_dialog, null);
                                    TextView subItemTextTv = subItemView.findViewById(R.id.ysf_category_dialog_clickable_item_text);
                                    View subItemLine = subItemView.findViewById(R.id.ysf_category_dialog_clickable_item_text_line);

                                    subItemTextTv.setText(indexS.getLabel());
                                    if(ThemeManager.getInstance().hasCustomTheme()) {
                                        subItemTextTv.setTextColor(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getTextColor()));
                                        subItemLine.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getConfig().getDialogStyle().getLineColor()));
                                    }

                                    subItemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The dialog is cancelled before the callback runs, so
                                            // the listener sees it already closed.
                                            cancel();
                                            OnItemClickListener listener = CategoryDialog.this.listener;
                                            listener.onSubItemClick(__subItem, indexS);
                                        }
                                    });

                                    dropDownLayout.addView(subItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            }
                        } else {
                            // A package without items closes the dialog at once and reports a null
                            // item.
                            cancel();
                            listener.onSubItemClick(__subItem, null);
                        }
                    }
                }
            });

            itemContainer.addView(view);
        }
    }
}
