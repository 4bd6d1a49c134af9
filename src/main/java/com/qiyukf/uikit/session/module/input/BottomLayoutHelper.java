/*
 * Coordinates the bottom of the chat input area: switching between text and audio input, and
 * showing the emoticon picker or the actions panel. Showing either panel hides the other and calls
 * hideKeyboard. The flags emoticonVisible, actionsVisible and delayHide record that state so
 * onConfigurationChanged can restore it. The actions panel is inflated lazily, on its first show
 * or update. Static methods keep a panel height clamped between LEAST_SIZE and MOST_SIZE, cached
 * in a static field and persisted through PanelPrefs.
 */
package com.qiyukf.uikit.session.module.input;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.uikit.session.emoji.ApiResult;
import com.qiyukf.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.action.photo.BaseAction;
import com.qiyukf.unicorn.files.AudioConfig;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.prefs.PanelPrefs;
import com.qiyukf.unicorn.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入面板底部布局管理。包括 EmoticonPickerView、Actions。
 */

public class BottomLayoutHelper {

    private static final String TAG = "BottomLayoutHelper";

    /**
     * Shared by all instances; 0 means the value has not yet been loaded from PanelPrefs.
     */
    private static int panelSize;
    private static final int MOST_SIZE = ScreenUtils.dpToPx(380.0f);
    private static final int LEAST_SIZE = ScreenUtils.dpToPx(200.0f);

    interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private LinearLayout container;
    private MessageBottomContainer emoticonContainer;
    private EmoticonPickerView emoticonPicker;
    private View textLayout;
    private EditText editText;
    private LinearLayout editAndEmojiParent;
    private View audioButton;
    private View textButton;
    private TextView audioRecord;
    private ApiResult emoticonHelper;
    private Fragment fragment;

    private View actionsLayout;
    private ScrollView actionsScroll;
    private View divider;
    private List<BaseAction> actions = new ArrayList<>();
    private int backgroundColor;

    private BottomLayoutHelper.VisibilityListener listener;

    /**
     * Loads the size on first use, then forces it into the range [LEAST_SIZE, MOST_SIZE]. If the
     * limits are 400 and 760, a stored 300 becomes 400 and a stored 900 becomes 760.
     */
    static int clampPanelSize() {
        int size = getPanelSize();
        size = Math.max(LEAST_SIZE, size);
        size = Math.min(MOST_SIZE, size);
        return size;
    }

    /**
     * emoticonVisible and actionsVisible mirror which panel is open. delayHide marks that a hide
     * was passed to AudioConfig.postDelayed and has not yet been reset by hideKeyboard.
     */
    private boolean emoticonVisible = false;
    private boolean delayHide = false;
    private boolean actionsVisible = false;

    public BottomLayoutHelper(Fragment fragment, LinearLayout container,
                              ApiResult emoticonHelper, List<BaseAction> actions, int backgroundColor) {
        this.fragment = fragment;
        this.emoticonHelper = emoticonHelper;
        // With a custom theme a non-null list from the caller is kept as is, so updateActions
        // clears and refills that same list. Otherwise the items are copied into a fresh list, and
        // a null list leaves it empty.
        if (ThemeManager.getInstance().isCustomTheme() && actions != null) {
            this.actions = actions;
        } else if (actions != null) {
            this.actions.addAll(actions);
        }
        this.backgroundColor = backgroundColor;
        this.container = container;
        // Every view here is looked up once from container, so its layout must already hold these
        // ids. The actions views are not among them and are only found inside inflateActions.
        emoticonContainer = (MessageBottomContainer) container.findViewById(R.id.nim_message_emoticon_container);
        emoticonPicker = (EmoticonPickerView) container.findViewById(R.id.emoticon_picker_view);
        textLayout = container.findViewById(R.id.textMessageLayout);
        editText = (EditText) container.findViewById(R.id.editTextMessage);
        editAndEmojiParent = (LinearLayout) container.findViewById(R.id.ysf_fl_edit_and_emoji_parent);
        audioButton = container.findViewById(R.id.buttonAudioMessage);
        textButton = container.findViewById(R.id.buttonTextMessage);
        audioRecord = (TextView) container.findViewById(R.id.audioRecord);

        //主题设置在构造函数中，涉及到容器读取自定义设置 主题
        if (ThemeManager.getInstance().isCustomTheme()) {//涉及到容器读取自定义设置 主题
            emoticonContainer.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getStyle().getColors().getPanelColor()));
            emoticonPicker.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getStyle().getColors().getPanelColor()));
            editAndEmojiParent.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getStyle().getColors().getAccentColor()), PorterDuff.Mode.SRC_IN);
        }
    }

    public void setListener(BottomLayoutHelper.VisibilityListener listener) {
        this.listener = listener;
    }

    public void toggleEmoticon() {
        // The picker's visibility, not emoticonVisible, decides which branch runs.
        if (emoticonPicker == null || emoticonPicker.getVisibility() == View.GONE) {
            showEmoticon();
        } else {
            hideEmoticon(true);
        }
    }

    public View getActionsLayout() {
        return actionsLayout;
    }

    public void reset() {
        hideKeyboard();
        hideEmoticon(false);
        hideActions(false);
    }

    /**
     * Switches to text input and hides both panels. With animation, hideEmoticon, hideActions and
     * scheduleHide each call AudioConfig.postDelayed, and the last of these uses 600ms.
     */
    public void showTextInput(boolean isAnimate) {
        setAudioMode(false);
        hideEmoticon(isAnimate);
        hideActions(isAnimate);
        textLayout.setVisibility(View.VISIBLE);
        if (isAnimate) {
            scheduleHide();
        }
    }

    public void toggleActions() {
        if (actionsLayout == null || actionsLayout.getVisibility() == View.GONE) {
            showActions();
        } else {
            hideActions(true);
        }
    }

    public void showAudioMode() {
        hideKeyboard();
        hideEmoticon(false);
        hideActions(false);
        setAudioMode(true);
    }

    /**
     * Refills the held list in place, so with a custom theme the caller's own list from the
     * constructor changes too. If the panel already exists it is rebound at once; otherwise
     * inflateActions creates and binds it.
     */
    public void updateActions(List<BaseAction> actions) {
        this.actions.clear();
        this.actions.addAll(actions);
        if (actionsLayout == null) {
            inflateActions();
        } else {
            AckRequest.bindActions(actionsLayout, this.actions);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Checked in priority order: emoticons, then actions, then a pending delayed hide.
        // Re-running the matching show or hide path reapplies the layout after the configuration
        // change.
        if (emoticonVisible) {
            showEmoticon();
        } else if (actionsVisible) {
            showActions();
        } else if (delayHide) {
            hideEmoticon(true);
            hideActions(true);
        } else {
            hideEmoticon(false);
            hideActions(false);
        }

        // With more than 8 actions, the scroll view gets 30dp of bottom padding in landscape and
        // none in portrait. With 8 or fewer, the padding is left untouched.
        if (actions.size() > 8 && actionsScroll != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                actionsScroll.setPadding(0, 0, 0, ScreenUtils.dpToPx(30.0f));
            } else {
                actionsScroll.setPadding(0, 0, 0, 0);
            }
        }
    }

    private void inflateActions() {
        // Adds the actions layout as children of container, then finds its views through
        // container.
        View.inflate(fragment.getContext(), R.layout.ysf_message_activity_actions_layout, container);
        actionsLayout = container.findViewById(R.id.actionsLayout);
        divider = container.findViewById(R.id.ysf_message_include_divider);
        actionsScroll = (ScrollView) container.findViewById(R.id.actionsLayoutRl);
        // Applies the same more-than-8 landscape padding rule as onConfigurationChanged, at
        // creation time.
        if (actions.size() > 8) {
            if (ScreenUtils.isLandscape(fragment.getActivity())) {
                actionsScroll.setPadding(0, 0, 0, ScreenUtils.dpToPx(30.0f));
            }
        }
        actionsLayout.setBackgroundColor(backgroundColor);

        AckRequest.bindActions(actionsLayout, actions);

        if (ThemeManager.getInstance().isCustomTheme()) {//涉及到顶部设置容器读取自定义设置 主题
            divider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getStyle().getColors().getAccentColor()));
        }
    }

    private void showActions() {
        actionsVisible = true;
        // listener is called without a null check, so setListener must be called before the first
        // showActions.
        listener.onVisibilityChanged(true);
        if (actionsLayout == null) {
            inflateActions();
        }
        // The delay is read before hideKeyboard below clears delayHide. If a delayed hide is
        // pending, the panel appears after 200ms; otherwise the show is posted with no delay.
        actionsLayout.postDelayed(
            () -> showDivider(), delayHide ? 200 : 0
        );
        hideEmoticon(false);
        hideKeyboard();
    }

    private void showDivider() {
        actionsLayout.setVisibility(View.VISIBLE);
    }

    private void hideActions(boolean delay) {
        if (actionsLayout != null) {
            // The listener fires only on a real change from visible to hidden, so repeated hides
            // notify it once.
            if (actionsVisible) {
                listener.onVisibilityChanged(false);
            }

            actionsVisible = false;
            actionsLayout.setVisibility(View.GONE);
            if (delay) {
                scheduleHide();
            }
        }
    }

    private void showEmoticon() {
        emoticonVisible = true;
        setAudioMode(false);
        hideKeyboard();
        hideActions(false);
        editText.requestFocus();
        emoticonPicker.setVisibility(View.VISIBLE);
        emoticonContainer.setVisibility(View.VISIBLE);
        emoticonPicker.setHelper(emoticonHelper);
    }

    private void hideEmoticon(boolean delay) {
        if (emoticonPicker != null) {
            emoticonVisible = false;
            emoticonPicker.setVisibility(View.GONE);
            emoticonContainer.setVisibility(View.GONE);
            if (delay) {
                delayHide = true;
                // Setting delayHide here makes a following showActions wait 200ms before the panel
                // appears.
                AudioConfig.postDelayed(editText, actionsLayout, 0);
            }
        }
    }

    private void scheduleHide() {
        delayHide = true;
        AudioConfig.postDelayed(editText, actionsLayout, 600);
    }

    /**
     * Resets delayHide and calls AudioConfig.cancelDelayed on editText, the counterpart of the
     * postDelayed calls in scheduleHide and hideEmoticon.
     */
    private void hideKeyboard() {
        delayHide = false;
        AudioConfig.cancelDelayed(editText);
    }

    /**
     * Reads the field directly, so the result reflects the last value set by getPanelSize or
     * updatePanelSize, minus 40dp.
     */
    public static int getContentHeight() {
        return panelSize - ScreenUtils.dpToPx(40.0f);
    }

    /**
     * Two pairs of views swap: the record label with the edit area, and the text button with the
     * audio button. Exactly one view of each pair ends up visible.
     */
    private void setAudioMode(boolean isAudio) {
        audioRecord.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        editAndEmojiParent.setVisibility(isAudio ? View.GONE : View.VISIBLE);
        textButton.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(isAudio ? View.GONE : View.VISIBLE);
    }

    /**
     * Clamps the request, compares it with the stored value (LEAST_SIZE when nothing is stored),
     * and writes only when they differ. Returns whether they differed. With limits 400 and 760, a
     * request of 900 becomes 760; if 760 is already stored, nothing is written and false is
     * returned.
     */
    static boolean updatePanelSize(int newSize) {
        newSize = Math.min(newSize, MOST_SIZE);
        newSize = Math.max(newSize, LEAST_SIZE);
        int oldSize = PanelPrefs.readPanelSize(LEAST_SIZE);
        if (oldSize != newSize) {
            panelSize = newSize;
            PanelPrefs.writePanelSize(panelSize);
        }
        return oldSize != newSize;
    }

    private static int getPanelSize() {
        if (panelSize == 0) {
            panelSize = PanelPrefs.readPanelSize(LEAST_SIZE);
        }
        return panelSize;
    }
}
