package com.qiyukf.uikit.session.module.input;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LevelListDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.uikit.session.emoji.EmojiHelper;
import com.qiyukf.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.uikit.session.emoji.EmoticonSelectedListener;
import com.qiyukf.uikit.session.module.input.quickreply.QuickReplyHelper;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.AudioConfig;
import com.qiyukf.unicorn.bridge.customization.action.BaseAction;
import com.qiyukf.unicorn.files.AttachmentStatus;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.prefs.PrefsUtils;
import com.qiyukf.unicorn.theme.DrawableUtils;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.ui.SessionManager;
import com.qiyukf.unicorn.widget.StylableTextView;
import java.util.List;

import sdk.im.media.record.callback.AudioRecorder;
import sdk.im.session.module.base.Container;

public class InputPanel implements AudioRecorder.Callback, EmoticonSelectedListener {
    private View rootView;
    private boolean hasPendingReset = false;
    private LinearLayout bottomLayout;

    private ImageView mImageButton;
    private ImageView actionListTriggerButton;

    private Container delegate;

    private TextView audioRecordButton;

    private ViewGroup amplitudePanel;
    private ImageView amplitudeIndicator;
    private ImageView emojiButton;
    private LevelListDrawable volumeDrawable;
    private View recordCancelLayout;
    private TextView hintLabel;

    private View audioButton;
    private View audioMessageButton;
    private View emojiButton2;
    private EditText editText;

    private StylableTextView sendButton;
    private List<BaseAction> actions;
    private QuickReplyHelper adapter;
    private View panelContainer;
    private View audioRecordEndTip;
    private TextView cancelRecordingText;
    private LinearLayout mReplyLayout;
    private ImageView closeButton;
    private TextView mEmptyHint;
    private ImageView mVoiceButton;
    private boolean isSendable = false;

    private SessionManager.CardConfig.Data currentState;

    private EmoticonPickerView emoticonPicker;
    private BottomLayoutHelper emojiView;

    private int currentMode = 0;

    private Session configProvider;

    private void initViews() {
        bottomLayout = rootView.findViewById(R.id.messageActivityBottomLayout);
        mImageButton = rootView.findViewById(R.id.buttonTextMessage);
        audioMessageButton = rootView.findViewById(R.id.buttonAudioMessage);

        actionListTriggerButton = rootView.findViewById(R.id.action_list_trigger_button);
        emojiButton2 = rootView.findViewById(R.id.emoji_button);
        sendButton = rootView.findViewById(R.id.send_message_button);
        editText = rootView.findViewById(R.id.editTextMessage);

        audioRecordButton = rootView.findViewById(R.id.audioRecord);
        audioButton = rootView.findViewById(R.id.ysf_audio_recording_panel);
        cancelRecordingText = rootView.findViewById(R.id.ysf_cancel_recording_text_view);

        amplitudePanel = rootView.findViewById(R.id.ysf_audio_amplitude_panel);
        amplitudeIndicator = rootView.findViewById(R.id.ysf_amplitude_indicator);
        emojiButton = rootView.findViewById(R.id.ysf_recording_view_mic);
        // The indicator's drawable in the layout must be a level-list, or this cast throws.
        volumeDrawable = (LevelListDrawable) amplitudeIndicator.getDrawable();
        recordCancelLayout = rootView.findViewById(R.id.ysf_recording_cancel_indicator);
        hintLabel = rootView.findViewById(R.id.ysf_recording_count_down_label);
        panelContainer = rootView.findViewById(R.id.ysf_audio_recording_animation_view);
        audioRecordEndTip = rootView.findViewById(R.id.ysf_audio_record_end_tip);

        mReplyLayout = rootView.findViewById(R.id.ysf_message_quote_layout);
        closeButton = rootView.findViewById(R.id.ysf_message_quote_close);
        mEmptyHint = rootView.findViewById(R.id.ysf_message_quote_text);
        mVoiceButton = rootView.findViewById(R.id.ysf_message_quote_iv);
        emoticonPicker = rootView.findViewById(R.id.emoticon_picker_view);

        emojiView = new BottomLayoutHelper(delegate.fragment, bottomLayout, this, actions, currentMode);
        emojiView.setListener(new BottomLayoutHelper.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // The arrow state is the inverse of the bottom layout's visibility.
                rotateArrow(!visible);
            }
        });

        configProvider = new Session(delegate, this.bottomLayout);

        // Hidden, but its drawable is still tinted below so it matches the theme when shown.
        this.mImageButton.setVisibility(View.GONE);
        if (ThemeManager.getTheme().isCustomTheme()) {
            // In a custom theme, color scheme mode 0 hides the voice button; any other mode shows
            // it.
            if (ThemeManager.getTheme().getColorScheme().getMode() == 0) {
                this.audioMessageButton.setVisibility(View.GONE);
            }else {
                this.audioMessageButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.audioMessageButton.setVisibility(View.VISIBLE);
        }

        this.adapter = new QuickReplyHelper();
        // Must exist before any text change, since the watcher filters quick replies on every
        // edit.
        this.adapter.init(delegate.fragment.getContext(), this.rootView, delegate.tag, recordCallback);

        if (ScreenUtils.isLandscapeWithNavigationBar(delegate.activity)) {
            // Only left and right padding are set; top and bottom are forced to 0.
            bottomLayout.setPadding(ScreenUtils.getStatusBarHeight(), 0, ScreenUtils.getStatusBarHeight(), 0);
        }

        if (ThemeManager.getTheme().isCustomTheme()) {
            // Color.parseColor throws IllegalArgumentException for an unparseable theme color
            // string.
            bottomLayout.setBackgroundColor(Color.parseColor(ThemeManager.getTheme().getColorScheme().getColors().getBackgroundColor()));
            emoticonPicker.setBackgroundColor(Color.parseColor(ThemeManager.getTheme().getColorScheme().getColors().getBackgroundColor()));
            this.audioMessageButton.getBackground().setColorFilter(Color.parseColor(ThemeManager.getTheme().getColorScheme().getColors().getTint()), PorterDuff.Mode.SRC_IN);
            this.emojiButton2.getBackground().setColorFilter(Color.parseColor(ThemeManager.getTheme().getColorScheme().getColors().getTint()), PorterDuff.Mode.SRC_IN);
            this.mImageButton.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getTheme().getColorScheme().getColors().getTint()), PorterDuff.Mode.SRC_IN);
            audioRecordButton.setTextColor(Color.parseColor(ThemeManager.getTheme().getColorScheme().getColors().getTint()));
            audioRecordButton.setBackground(DrawableUtils.createBackground(ThemeManager.getTheme().getColorScheme().getColors().getBackground(), "#00000000", 100));
            sendButton.setTextColor(Color.parseColor(ThemeManager.getTheme().getColorScheme().getColors().getTextColor()));
        }
    }

    /**
     * Must run after initViews, which creates emojiView and adapter used here and by the watcher.
     */
    private void setupEditText() {
        AudioConfig config = BotProductAdapter.getSettings().audioConfig;
        if (config != null) {
            // Only positive sizes apply; 0 keeps the layout's text size.
            if (config.inputTextSize > 0.0f) {
                this.editText.setTextSize(config.inputTextSize);
            }
            // A color of 0 counts as unset, so the theme styling applies instead.
            if (config.inputTextColor != 0) {
                this.editText.setTextColor(config.inputTextColor);
            } else if (ThemeManager.getTheme().isCustomTheme()) {
                applyTextStyle();
            }
        } else if (ThemeManager.getTheme().isCustomTheme()) {
            applyTextStyle();
        }
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        this.editText.addTextChangedListener(new TextWatcher() {
            // afterTextChanged gets no range, so the span from the last onTextChanged is kept here
            // to limit emoji replacement to the inserted text.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                InputPanel.this.updateSendButtonState();
                EmojiHelper.replaceEmojis(InputPanel.this.delegate.activity, s, this.start, this.count);
                InputPanel.this.adapter.filter(s.toString());
            }
        });
        // A saved draft is restored only when no preset input state is configured.
        if (config == null || !config.presetInputState) {
            sendMessageText();
        }
        // With auto focus on, the helper gets false and focus is requested directly here instead.
        if (config == null || !config.autoFocusInput) {
            this.emojiView.showTextInput(true);
        } else {
            this.emojiView.showTextInput(false);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
        // Runs after the focus setup so the preset state is applied last.
        if (config != null && config.presetInputState) {
            updateInputState(true, true);
        }
    }

    private void onResume() {
        // keep the screen on
        this.delegate.activity.getWindow().setFlags(128, 128);

        showVoiceView();
        progressSource.showEmoticon();
        // Cleared only after the voice and emoticon views are restored.
        this.hasPendingReset = false;
    }

    private void updateSendButtonState() {
        boolean hasText;
        AudioConfig config = BotProductAdapter.getSettings().audioConfig;
        boolean disableVoice = config != null && config.hideSendButtonWhenEmpty;
        boolean isVoice = this.audioRecordButton.getVisibility() == View.VISIBLE;
        hasText = !AttachmentStatus.Text.isEmpty(this.editText.getText());
        // Worked example: text mode with text gives send shown and actions hidden. Text mode,
        // empty, isSendable on and not hidden when empty gives send shown but disabled (enabled
        // tracks hasText only) and actions hidden. Voice mode never shows send.
        boolean showSend = !isVoice && (hasText || (isSendable && !disableVoice));
        boolean showActions = !((isSendable && !disableVoice) || (!isVoice && hasText));

        this.sendButton.setEnabled(hasText);
        this.sendButton.setVisibility(showSend ? View.VISIBLE : View.GONE);

        // When isSendable is set, the theme and card-state checks below are skipped.
        if (isSendable) {
            this.actionListTriggerButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
            return;
        }
        if (ThemeManager.getTheme().isCustomTheme()) {
            // In a custom theme, a non-null card state with null or empty items always hides the
            // action trigger, whatever showActions says.
            if (this.currentState == null
                    || this.currentState.getItems() != null && this.currentState.getItems().size() > 0) {
                this.actionListTriggerButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
            } else {
                this.actionListTriggerButton.setVisibility(View.GONE);
            }
        } else {
            this.actionListTriggerButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Restores the saved draft for this session tag into the input; a null or empty draft leaves
     * the input unchanged.
     */
    private void sendMessageText() {
        String text = PrefsUtils.getDraft(this.delegate.tag);
        if (!TextUtils.isEmpty(text)) {
            // Drafts are capped at 4000 chars before restoring.
            if (text.length() > 4000) {
                text = text.substring(0, 4000);
            }
            setInputText(text);
            // The draft is cleared once restored, so it is only restored once.
            PrefsUtils.saveDraft(this.delegate.tag, null);
        }
    }
}
