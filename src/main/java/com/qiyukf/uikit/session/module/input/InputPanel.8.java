package com.qiyukf.uikit.session.module.input;

import static com.qiyukf.unicorn.files.ScreenUtils.dpToPx;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.qiyukf.uikit.session.emoji.EmojiManager;
import com.qiyukf.uikit.session.emoji.IEmojiSelectedListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornSdk;
import com.qiyukf.unicorn.custom.CustomInputManager;
import com.qiyukf.unicorn.emoji.EmojiPackage;
import com.qiyukf.unicorn.protocol.InputConfig;
import com.qiyukf.unicorn.ui.panel.item.IconBarItem;
import sdk.core.log.util.core.LogUtil;
import sdk.core.media.record.audio.AudioRecorder;
import sdk.core.session.module.ActionPanelOptions;
import sdk.core.session.module.container.Container;

import java.io.File;
import java.util.List;

public class InputPanel implements AudioRecorder.Callback, IEmojiSelectedListener {

    private static final String TAG = "InputPanel";
    private ImageView recordingIcon;
    private View audioButton;
    private BottomLayoutHelper emojiView;
    private EditText editText;
    private LevelListDrawable volumeDrawable;
    private ActionPanel configProvider;
    private LinearLayout bottomLayout;
    private View audioMessageButton;
    private ImageView amplitudeIndicator;
    private View rootView;
    private TextView audioRecordButton;
    private ImageView actionListTriggerButton;
    private long lastTime;
    private InputConfig.PanelInfo.Config currentState;
    private TextView cancelRecordingText;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isVisible = false;
    private boolean isMuted = false;
    private Container delegate;
    private View inputContainer;
    private List<IconBarItem> actions;
    private Handler handler;
    private ActionPanelOptions currentAction;

    public void setSession(InputConfig.PanelInfo.Config config) {
        // Stored before the early return so updateEmojis can rebuild items later.
        this.currentState = config;
        if (!CustomInputManager.getInstance().isEnabled()) {
            return;
        }

        if (config.getLeftColumnItems() != null && config.getLeftColumnItems().size() > 0) {
            if (actions != null) {
                // The shared list is refilled in place so holders of this same list see the new
                // items.
                actions.clear();
                // 添加表情贴图面板表情图标
                actions.addAll(buildLeftColumnItems(config.getLeftColumnItems(),
                        UnicornSdk.getSessionManager().isRobotSession(delegate.tag).booleanValue(),
                        config.getExtra()));
            }
            List<IconBarItem> leftColumnItems = buildLeftColumnItems(
                    config.getLeftColumnItems(), UnicornSdk.getSessionManager().isRobotSession(delegate.tag),
                    config.getExtra());
            emojiView.setItems(leftColumnItems);
        } else {
            // With no left-column items the trigger button is hidden.
            this.actionListTriggerButton.setVisibility(View.GONE);
        }

        // Right-column items are set whether or not left items exist.
        this.configProvider.setItems(buildRightColumnItems(config.getRightColumnItems(),
                UnicornSdk.getSessionManager().isRobotSession(delegate.tag)));
    }


    public void showInputingTitle() {
        // Dropping the pending reset first means repeated calls keep the title for two seconds
        // after the last call.
        handler.removeCallbacks(titleResetTask);

        // 修改标题
        if (delegate.fragment.getActivity() != null) {
            delegate.fragment.getActivity().setTitle(R.string.ysf_inputing_title);
        }

        // 2秒后恢复
        handler.postDelayed(titleResetTask, 2 * 1000);
    }

    public void restoreTitle() {
        handler.post(restoreTitleTask);
    }

    @Override
    public void onEmojiSelected(String key) {
        try {
            Editable mEditable = this.editText.getText();
            if (key.equals("/DEL")) {
                // Sends a backspace key down so the field deletes exactly as the soft keyboard
                // would.
                this.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else if (key.equals("/DEL_CUSTOM")) {
                String text = mEditable.toString();
                int selectionStart = this.editText.getSelectionStart();
                if (selectionStart == -1) {
                    return;
                }

                // Looks for the last "[:" before the cursor; the span is removed only when it is a
                // whole custom emoji ending in ']' right at the cursor. With the cursor at 0
                // nothing is found and nothing is deleted.
                int start = text.substring(0, selectionStart).lastIndexOf("[:");
                if (start >= selectionStart) {
                    return;
                }

                if (start != -1) {
                    CharSequence tempStr = text.substring(start, selectionStart);
                    if (EmojiManager.isCustomEmoji(tempStr.toString()) && ']' == text.charAt(selectionStart - 1)) {
                        this.editText.getText().delete(start, selectionStart);
                        return;
                    }
                }

            } else {
                int start = this.editText.getSelectionStart();
                int end = this.editText.getSelectionEnd();
                // A missing selection (-1) is treated as position 0.
                start = start < 0 ? 0 : start;
                end = end < 0 ? 0 : end;
                // The selection can run backwards, so the smaller index is always passed first.
                if (start <= end) {
                    mEditable.replace(start, end, key);
                } else {
                    mEditable.replace(end, start, key);
                }

                int editNum = this.editText.getText().toString().length();
                // The cursor goes right after the inserted key, capped at the text length.
                this.editText.setSelection(Math.min(Math.min(start, end) + key.length(), editNum));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "onEmojiSelected is error" + e);
        }

    }


    /*
     * 语音录制动画
     */

    @Override
    public void showRecordAlert() {
        // Amplitude updates stop while the alert shows; after one second the mic icon, cancel tip
        // and padding come back.
        mainHandler.removeCallbacks(amplitudeUpdater);
        this.amplitudeIndicator.setVisibility(View.GONE);
        recordingIcon.setImageResource(R.drawable.ysf_recording_alert);
        cancelRecordingText.setText(R.string.ysf_audio_record_alert);
        cancelRecordingText.setPadding(dpToPx(25.0F), dpToPx(5.0F), dpToPx(25.0F), dpToPx(5.0F));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                amplitudeIndicator.setVisibility(View.VISIBLE);
                recordingIcon.setImageResource(R.drawable.ysf_recording_mic);
                cancelRecordingText.setText(R.string.ysf_audio_record_cancel_tip);
                cancelRecordingText.setPadding(dpToPx(5.0F), dpToPx(5.0F), dpToPx(5.0F), dpToPx(5.0F));
                getStatus();
            }
        }, 1000L);
    }

    @Override
    public void resetRecordView() {
        getStatus();
        mainHandler.removeCallbacks(amplitudeUpdater);
    }

    public void setVolumeLevel(int amplitude) {
        // Integer division by 100 runs before the log, so amplitudes under 100 give log10(0),
        // negative infinity, which the clamp below turns into level 0. For 10000: 100, 40 dB, 40 /
        // 6.32 = 6.3, level 6; for 1000: 20 dB, level 3.
        double logAmp = 20 * Math.log10(amplitude / 100);
        // Levels are clamped to 0..6 so any amplitude maps to a valid drawable level.
        int level = Math.max(0, Math.min(6, (int) ((int) logAmp / 6.32f)));
        volumeDrawable.setLevel(level);
    }

    @Override
    public boolean hasEmojis() {
        List<EmojiPackage> list = UnicornSdk.getSessionManager().getEmojiPackages(
                UnicornSdk.getSessionManager().getSessionId(delegate.tag));
        // A null or empty package list counts as no emojis.
        return list != null && list.size() != 0;
    }

    public void setDelegate(Container delegate) {
        this.delegate = delegate;
    }

    @TargetApi(11)
    public void rotateArrow(boolean open) {
        ObjectAnimator clockwise = ObjectAnimator.ofFloat(this.actionListTriggerButton, "rotation", 0.0f, 45.0f);
        clockwise.setDuration(300L);
        ObjectAnimator anticlockwise = ObjectAnimator.ofFloat(this.actionListTriggerButton, "rotation", 45.0f, 0.0f);
        anticlockwise.setDuration(300L);
        // Nothing animates unless the current action is enabled; opening rotates back from 45 to 0
        // degrees.
        if (currentAction != null && currentAction.enabled) {
            if (open) {
                anticlockwise.start();
            } else {
                clockwise.start();
            }
        }
    }

    //更新表情
    public void updateEmojis(boolean open) {

        if (currentState == null) {
            return;
        }
        // Items are rebuilt only when opening, and `open` is then true for both builders.
        if (!open) {
            return;
        }
        List<IconBarItem> leftColumnItems = buildLeftColumnItems(this.currentState.getLeftColumnItems(), open, this.currentState.getExtra());
        emojiView.setItems(leftColumnItems);
        this.configProvider.setItems(buildRightColumnItems(this.currentState.getRightColumnItems(), open));
    }

    @Override
    public void onRecordFinished(File output, AudioRecorder.RecordType recordType) {
        this.mainHandler.post(this.amplitudeUpdater);
        this.isVisible = true;
        // The recording UI is updated only while isMuted is set.
        if (this.isMuted) {
            this.lastTime = System.currentTimeMillis();
            this.audioRecordButton.setText(R.string.ysf_audio_record_up_to_complete);
            this.updateCancelTip(false);
            this.setCancelState(false);
            this.showVoiceView();
        }
    }


    public void updateInputState(boolean isSessionEnd, boolean isEnable) {
        if (isSessionEnd) {
            updateCancelState(true);
            getStatus();
            emojiView.setVisible(false);
            editText.setText(null);
            emojiView.reset();
        }

        Activity activity = delegate.activity;
        // Hint order: this literal, then the string resource, then the custom input or options
        // hint; a finished session and then isEnable override all of these.
        String hint = "input question";
        if (activity != null) {
            hint = activity.getString(R.string.ysf_input_question_label);
        }

        if (CustomInputManager.getInstance().isEnabled()) {
            hint = CustomInputManager.getInstance().getConfig().getInputHint();
        } else if (UnicornSdk.getOptions().inputOptions != null) {
            if (!TextUtils.isEmpty(UnicornSdk.getOptions().inputOptions.hint)) {
                hint = UnicornSdk.getOptions().inputOptions.hint;
            }
        }

        if (isSessionEnd) {
            hint = this.editText.getContext().getString(R.string.ysf_no_staff_disabled);
        }
        if (isEnable) {
            hint = this.editText.getContext().getString(R.string.ysf_connect_unable_message);
        }
        this.editText.setHint(hint);

        // With autoSend on, the current text is sent whenever the session has not ended.
        if (!isSessionEnd && UnicornSdk.getOptions().inputOptions != null && UnicornSdk.getOptions().inputOptions.autoSend) {
            sendMessageText();
        }

        // All input controls are enabled or disabled together from the same flag.
        this.editText.setEnabled(!isSessionEnd);
        this.audioMessageButton.setEnabled(!isSessionEnd);
        this.audioButton.setEnabled(!isSessionEnd);
        this.actionListTriggerButton.setEnabled(!isSessionEnd);
    }
}
