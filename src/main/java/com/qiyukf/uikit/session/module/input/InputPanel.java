package com.qiyukf.uikit.session.module.input;

import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.session.emoji.EmoticonListener;
import com.qiyukf.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.uikit.session.module.input.quickreply.QuickReplyPanel;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.cache.AudioConfig;
import com.qiyukf.unicorn.cache.action.model.BaseAction;
import com.qiyukf.unicorn.chattheme.AvatarCache;
import com.qiyukf.unicorn.chattheme.ScaleConfig;
import com.qiyukf.unicorn.files.MatchConfig;
import com.qiyukf.unicorn.session.SessionHelper;
import com.qiyukf.unicorn.ui.QuestionListResult;
import com.qiyukf.unicorn.ui.QuestionListResult.QuestionGroup;
import com.qiyukf.unicorn.ui.TypingNotify;
import com.qiyukf.unicorn.widget.StylableTextView;
import framework.common.app.AppConfig;
import com.qiyukf.unicorn.ui.CardConfig;
import framework.common.app.session.container.Session;
import framework.common.media.audio.record.recorder.AudioRecordCallback;
import framework.common.media.audio.record.recorder.AudioRecorder;
import framework.common.util.log.base.Logger;
import java.util.List;

public class InputPanel implements AudioRecordCallback, EmoticonListener {
    private static final String TAG = "InputPanel";
    private static final int MAX_RECORD_DURATION = 60;
    private ImageView amplitudeIndicator;
    private View emojiButton2;
    private View recordCancelLayout;
    private View audioRecordEndTip;
    private String pendingText;
    private BottomLayoutHelper emojiView;
    private ImageView mImageButton;
    private EditText editText;
    private LevelListDrawable volumeDrawable;
    private TextView hintLabel;
    private View audioButton;
    private InputContainer configProvider;
    private EmoticonPickerView emoticonPicker;
    private LinearLayout bottomLayout;
    private ImageView mVoiceButton;
    private LinearLayout replyLayout;
    private View audioMessageButton;
    private ImageView emojiButton;
    private TextView cancelRecordingText;
    private View textInputLayout;
    private AudioRecorder audioRecorder;
    private QuickReplyPanel quickReplyPanel;
    private TextView audioRecordButton;
    private ViewGroup amplitudePanel;
    private ImageView actionListTriggerButton;
    private long lastTime;
    private QuestionListResult.QuestionList questionList;
    private ImageView closeButton;
    private TextView mEmptyHint;
    private StylableTextView sendButton;

    // Restores the activity title to the custom title, or to the session's default one
    private Runnable titleResetTask = new Runnable() {
        @Override
        public void run() {
            // The task runs later, so the fragment may no longer be attached to an activity.
            if (InputPanel.this.delegate.fragment.getActivity() != null) {
                InputPanel.this.delegate.fragment.getActivity()
                        .setTitle(TextUtils.isEmpty(InputPanel.this.pendingText)
                        ? MatchConfig.getSubject(InputPanel.this.delegate.activity)
                        : InputPanel.this.pendingText);
            }
        }
    };
    /**
     * This is bound to the main looper, so amplitude updates run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isVisible = false;
    private boolean hasPendingReset = false;
    private boolean isMuted = false;
    private boolean isSendable = false;
    private int currentMode = 0;
    /**
     * Starts empty, so an empty field is not reported until something has been typed.
     */
    private String lastText = "";
    private Message2 currentMessage = null;

    // Reports changed input text, then reschedules itself at the interval from the session's config
    private Runnable typingSyncTask = new Runnable() {
        @Override
        public void run() {
            ScaleConfig scaleConfig = BotProductAdapter.getInstance()
                    .getScaleConfig(InputPanel.this.delegate.tag);
            long interval = BotProductAdapter.getInstance()
                    .getLastSendTime(InputPanel.this.delegate.tag);
            long intervalTime = BotProductAdapter.getInstance()
                    .getIntervalTime(InputPanel.this.delegate.tag);
            String text = InputPanel.this.editText.getText()
                    .toString();
            // Reports only when the scale config is enabled, a last send time exists, the interval
            // time is zero, the tag differs from the process name and the text changed since the
            // last report.
            if (scaleConfig.isEnabled() && interval > 0L && intervalTime == 0L
                    && !InputPanel.this.delegate.tag.equals(AppConfig.getProcessName())
                    && !TextUtils.equals(text,
                    InputPanel.this.lastText)) {
                // Stored before queueing, so the same text is never queued twice in a row.
                InputPanel.this.lastText = text;
                TypingNotify.SendRecord chatRecord = new TypingNotify.SendRecord();
                chatRecord.setTime(interval);
                chatRecord.setText(InputPanel.this.lastText);
                chatRecord.setFlag(System.currentTimeMillis());
                chatRecord.setCount(scaleConfig.getScale());
                AvatarCache.queue(chatRecord,
                        InputPanel.this.delegate.tag);
            }
            // This runs whether or not anything was reported, so polling continues until it is
            // removed from the handler. The delay is scale × 1000 ms, truncated: a scale of 1.5
            // gives 1500 ms, and a scale of 0 gives no delay.
            InputPanel.this.handler.postDelayed(this,
                    (long) (scaleConfig.getScale() * 1000.0F));
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == InputPanel.this.mImageButton) {
                InputPanel.this.emojiView.showTextInput(true);
                InputPanel.this.updateSendButtonState();
            } else if (view == InputPanel.this.audioMessageButton) {
                InputPanel.this.emojiView.showAudioMode();
                InputPanel.this.updateSendButtonState();
            } else if (view == InputPanel.this.sendButton) {
                InputPanel.this.sendTextMessage();
            } else if (view == InputPanel.this.actionListTriggerButton) {
                boolean audioEnabled;
                AudioConfig audioConfig = BotProductAdapter.getOptions().audioConfig;
                // Audio counts as enabled only when a config exists, is enabled and the panel is
                // sendable.
                if (audioConfig == null || !audioConfig.enabled || !InputPanel.this.isSendable) {
                    audioEnabled = false;
                } else {
                    audioEnabled = true;
                }
                // The action list is toggled only while audio is not enabled, and only when the
                // session type is available or the current card config is enabled.
                if (SessionHelper.getSessionType().isAvailable() && !audioEnabled
                        || InputPanel.this.currentState != null
                        && InputPanel.this.currentState.isEnabled
                        && !audioEnabled) {
                    InputPanel.this.emojiView.toggleActions();
                } else if (InputPanel.this.actions != null && InputPanel.this.actions.size() != 0) {
                    InputPanel.this.actions.get(0).execute();
                } else {
                    Logger.log(InputPanel.TAG,
                            "actions is actions= " + String.valueOf(InputPanel.this.actions));
                }
            } else if (view == InputPanel.this.emojiButton2) {
                InputPanel.this.emojiView.hideEmoticon();
            } else if (view == InputPanel.this.editText) {
                InputPanel.this.emojiView.showTextInput(true);
            } else if (view == InputPanel.this.closeButton) {
                // Closing the reply bar drops the quoted message and re-enables the audio button.
                InputPanel.this.replyLayout.setVisibility(View.GONE);
                InputPanel.this.currentMessage = null;
                InputPanel.this.audioMessageButton.setEnabled(true);
            }
        }
    };

    // Polls the recorder's amplitude every 100 ms while a recorder is set
    private Runnable amplitudeUpdater = new Runnable() {
        @Override
        public void run() {
            // Clearing the recorder ends the polling, because nothing is reposted.
            if (InputPanel.this.audioRecorder != null) {
                InputPanel panel = InputPanel.this;
                panel.setVolumeLevel(panel.audioRecorder.getCurrentAmplitude());
                // 100 ms gives about ten volume updates per second.
                InputPanel.this.mainHandler.postDelayed(this, 100L);
            }
        }
    };
    private QuickReplyPanel.OnItemClickListener quickReplyClickListener = new QuickReplyPanel.OnItemClickListener() {
        @Override
        public void onItemClick(QuestionGroup.QuestionContent item) {
            // The chosen reply replaces any typed text before it is sent.
            InputPanel.this.editText.setText(item.getText());
            InputPanel.this.sendTextMessage();
        }
    };
    private Session delegate;
    private View panelContainer;
    private List<BaseAction> actions;
    private Handler handler;
    private CardConfig currentState;
}
