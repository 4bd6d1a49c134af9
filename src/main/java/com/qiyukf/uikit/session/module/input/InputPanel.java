/*
 * Runs a chat session's bottom input bar. It covers typed text with saved drafts, emoji and
 * sticker insertion, quoted replies, hold-to-record voice messages and a trigger button that opens
 * or runs the configured actions. The constructor resolves the action list and a color mode, then
 * init wires views, theme colors and listeners, and binds each action to the host container by its
 * index. Typed text leaves through sendTextMessage, which builds a plain or quoting message and
 * hands it either to sendText or to the proxy via removeMessage. Recording flows from the button's
 * touch listener into the recorder's callbacks, with isMuted, isVisible, hasPendingReset and
 * lastTime shared across them. setSession and updateEmojis rebuild actions from session config,
 * and handleActivityResult maps request codes back to positions in the actions list.
 */
package com.qiyukf.uikit.session.module.input;

import app.im.session.model.attachment.AttachmentItem;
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
import com.qiyukf.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.uikit.session.module.input.quickreply.Call;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.cache.AudioConfig;
import com.qiyukf.unicorn.action.photo.BaseAction;
import com.qiyukf.unicorn.chattheme.ScaleConfig;
import com.qiyukf.unicorn.files.MatchConfig;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.ui.QuestionListResult;
import com.qiyukf.unicorn.ui.SendRecord;
import com.qiyukf.unicorn.ui.CardConfig;
import framework.common.media.audio.record.recorder.AudioRecordCallback;
import framework.common.media.audio.record.recorder.AudioRecorder;
import im.sdk.common.log.impl.Logger;
import java.util.List;
import android.graphics.Color;
import android.view.MotionEvent;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.uikit.session.emoji.ApiResult;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.chattheme.PermissionConstants;
import com.qiyukf.unicorn.theme.ThemeManager;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import sdk.base.common.feature.audio.record.AudioFormat;
import com.qiyukf.unicorn.files.MessageBuilder;
import sdk.base.log.impl.base.LogUtil;
import sdk.base.session.module.InputOptions;
import sdk.base.session.module.base.Container;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import com.qiyukf.uikit.session.emoji.EmojiUtils;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.prefs.PrefsUtils;
import com.qiyukf.unicorn.theme.DrawableUtils;
import android.net.Uri;
import com.qiyukf.unicorn.bridge.ConfigOptions;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;
import com.qiyukf.unicorn.chattheme.Shop;
import com.qiyukf.unicorn.entry.ActionItems;
import im.sdk.lib.util.JsonUtil;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import com.qiyukf.unicorn.action.photo.LinkOpenPage;
import com.qiyukf.unicorn.action.photo.CameraAction;
import com.qiyukf.unicorn.ui.panel.action.CreateWorksheetAction;
import com.qiyukf.unicorn.action.photo.MediaPickPage;
import com.qiyukf.unicorn.action.photo.EvaluateAction;
import com.qiyukf.unicorn.action.photo.PageDialogAction;
import com.qiyukf.unicorn.action.photo.VideoAction;
import com.qiyukf.unicorn.action.photo.VideoPickPage;
import com.qiyukf.unicorn.action.photo.QuitSessionAction;
import com.qiyukf.unicorn.action.photo.WorkSheetAction;
import java.util.Iterator;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import com.qiyukf.unicorn.cache.SessionCache;
import com.qiyukf.unicorn.files.MentionHelper;
import com.qiyukf.unicorn.files.ToastUtil;
import com.qiyukf.unicorn.ui.QuoteMessage2;
import android.content.res.Configuration;
import com.qiyukf.uikit.session.emoji.StickerAttachment;
import java.io.File;
import app.cache.userinfo.IMMessageImpl;
import framework.common.media.audio.record.recorder.AudioRecorder.RecordType;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.sdk.msg.model.constant.MsgType;
import lib.client.core.msg.model.types.SessionType;
import app.im.ui.session.reply.ReplyViewHelper;
import static com.qiyukf.unicorn.files.ScreenUtils.dpToPx;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import com.qiyukf.uikit.session.emoji.EmojiManager;
import com.qiyukf.unicorn.custom.CustomInputManager;
import android.content.Intent;
import com.qiyukf.unicorn.chattheme.StickerPanel;
import com.qiyukf.unicorn.action.photo.PhotoAction;
import com.qiyukf.unicorn.bridge.cache.record.CacheRecord;

public class InputPanel implements AudioRecordCallback, ApiResult {
    private static final String TAG = "InputPanel";
    private static final int MAX_RECORD_DURATION = 60;
    private ImageView amplitudeIndicator;
    private View emojiButton2;
    private View recordCancelLayout;
    private View audioRecordEndTip;
    /**
     * Title set through setPendingText and applied by titleResetTask; while it is null or empty,
     * the task falls back to the container's title.
     */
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
    /**
     * Recorder created lazily by initProgressSource on the first press that has record permission,
     * then reused. It stays null until then, which is why the touch handler and saveInputText test
     * it before use.
     */
    private AudioRecorder progressSource;
    private Call quickReplyPanel;
    private TextView audioRecordButton;
    private ViewGroup amplitudePanel;
    private ImageView actionListTriggerButton;
    /**
     * Wall-clock time at which the recorder last reported a start while the button was held;
     * setCancelState measures the 50 s countdown and the 59 s time-up tip from it.
     */
    private long lastTime;
    private List<QuestionListResult.QuestionContent> questionList;
    private ImageView closeButton;
    private TextView mEmptyHint;
    private TextView sendButton;

    // Restores the activity title to the custom title, or to the session's default one
    private Runnable titleResetTask = new Runnable() {
        // Run after the two-second delay set by showInputingTitle, or at once through
        // restoreTitle; it does nothing if the fragment is no longer attached to an activity.
        @Override
        public void run() {
            if (InputPanel.this.delegate.fragment.getActivity() != null) {
                InputPanel.this.delegate.fragment.getActivity()
                        .setTitle(TextUtils.isEmpty(InputPanel.this.pendingText)
                        ? InputPanel.this.delegate.title
                        : InputPanel.this.pendingText);
            }
        }
    };
    /**
     * Bound to the main looper and used only for amplitudeUpdater, so the polling loop can be
     * cancelled with removeCallbacks when recording ends, resets or shows an alert.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once the recorder reports that it has started; until then updateCancelState
     * ignores finger moves, so no cancel UI is drawn before recording begins.
     */
    private boolean isVisible = false;
    /**
     * Last cancel state drawn by setCancelState; updateCancelState redraws only when a move flips
     * it, and onResume clears it so each new press starts from the non-cancel state.
     */
    private boolean hasPendingReset = false;
    /**
     * True from a permitted ACTION_DOWN until the matching UP or CANCEL. Release stops the
     * recorder only while it is true, so a second release event does nothing.
     */
    private boolean isMuted = false;
    /**
     * Set by setInputMode. It changes which of the send and trigger buttons updateSendButtonState
     * shows, and it decides whether the trigger click runs the first action directly.
     */
    private boolean isSendable = false;
    /**
     * Stays 0 unless the constructor takes intOption03 from the options or parses the customized
     * theme's input color; BottomLayoutHelper receives whichever value results.
     */
    private int currentMode = 0;
    /**
     * Last text reported by typingSyncTask. Starting empty means an empty box is never reported on
     * its own, only a change away from the previous report.
     */
    private String lastText = "";
    /**
     * Message being quoted. While it is non-null, sendTextMessage builds a quote attachment; the
     * close button and a successful removeMessage clear it.
     */
    private Message2 currentMessage = null;

    // Reports changed input text, then reschedules itself at the interval from the session's config
    private Runnable typingSyncTask = new Runnable() {
        // Reads the scale config, session type and session time for the container's tag on every
        // tick, so config changes take effect on the next run without restarting the loop.
        @Override
        public void run() {
            ScaleConfig scaleConfig = BotProductAdapter.getInstance()
                    .getShopInfo(InputPanel.this.delegate.tag);
            long interval = BotProductAdapter.getInstance()
                    .getSessionType(InputPanel.this.delegate.tag);
            long intervalTime = BotProductAdapter.getInstance()
                    .getSessionTime(InputPanel.this.delegate.tag);
            String text = InputPanel.this.editText.getText()
                    .toString();
            // Sends a record only when the scale config is enabled, the session type is positive,
            // the session time is exactly 0, the tag differs from the app's package name and the
            // text changed since the last report.
            if (scaleConfig.isEnabled() && interval > 0L && intervalTime == 0L
                    && !InputPanel.this.delegate.tag.equals(BotProductAdapter.getContext().getPackageName())
                    && !TextUtils.equals(text,
                    InputPanel.this.lastText)) {
                // Stored before sending so the same text is not reported again on later ticks,
                // even if the command is not delivered.
                InputPanel.this.lastText = text;
                SendRecord chatRecord = new SendRecord();
                chatRecord.setIntroduce(interval);
                chatRecord.setIcon(InputPanel.this.lastText);
                chatRecord.setEditTime(System.currentTimeMillis());
                chatRecord.setLevel(scaleConfig.getScale());
                SessionHelper.sendCommand(chatRecord,
                        InputPanel.this.delegate.tag);
            }
            // Reschedules whether or not anything was sent; a scale of 1.5 gives a 1500 ms delay
            // before the next check.
            InputPanel.this.handler.postDelayed(this,
                    (long) (scaleConfig.getScale() * 1000.0F));
        }
    };
    /**
     * Dispatches by comparing the clicked view's identity with each field, so only views
     * registered in initClickListeners reach a branch.
     */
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
                AudioConfig audioConfig = BotProductAdapter.getConfig().audioConfig;
                // audioEnabled is true only when an audio config exists, has enabled set and the
                // panel is in sendable mode; a missing config counts as disabled.
                if (audioConfig == null || !audioConfig.enabled || !InputPanel.this.isSendable) {
                    audioEnabled = false;
                } else {
                    audioEnabled = true;
                }
                // Reads as (session available and no audio) or (current state has an introduce and
                // no audio). Either case toggles the actions panel. With audioEnabled true, the
                // click skips the panel and runs the first action, if any, at once.
                if (SessionHelper.isAvailable(false) && !audioEnabled
                        || InputPanel.this.currentState != null
                        && InputPanel.this.currentState.isSetIntroduce()
                        && !audioEnabled) {
                    InputPanel.this.emojiView.toggleActions();
                } else if (InputPanel.this.actions != null && InputPanel.this.actions.size() != 0) {
                    InputPanel.this.actions.get(0).execute();
                } else {
                    Logger.info(InputPanel.TAG,
                            "actions is actions= " + String.valueOf(InputPanel.this.actions));
                }
            } else if (view == InputPanel.this.emojiButton2) {
                InputPanel.this.emojiView.toggleEmoticon();
            } else if (view == InputPanel.this.editText) {
                InputPanel.this.emojiView.showTextInput(true);
            } else if (view == InputPanel.this.closeButton) {
                // Closing the quote bar drops the quoted message and re-enables the voice button,
                // so the next send is a plain text message.
                InputPanel.this.mReplyLayout.setVisibility(View.GONE);
                InputPanel.this.currentMessage = null;
                InputPanel.this.audioMessageButton.setEnabled(true);
            }
        }
    };

    // Polls the recorder's amplitude every 100 ms while a recorder is set
    private Runnable amplitudeUpdater = new Runnable() {
        // Stops polling as soon as progressSource is null; callers also cancel it explicitly
        // through mainHandler.
        @Override
        public void run() {
            if (InputPanel.this.progressSource != null) {
                InputPanel panel = InputPanel.this;
                panel.setVolumeLevel(panel.progressSource.getCurrentAmplitude());
                InputPanel.this.mainHandler.postDelayed(this, 100L);
            }
        }
    };
    /**
     * A tapped quick-reply item puts its id text into the box and sends it through the normal text
     * path, including the mention and quote handling in sendTextMessage.
     */
    private Call.ItemSelectListener quickReplyClickListener = new Call.ItemSelectListener() {
        @Override
        public void onItemSelected(QuestionListResult.QuestionContent item) {
            InputPanel.this.editText.setText(item.getId());
            InputPanel.this.sendTextMessage();
        }
    };
    private Container delegate;
    private View panelContainer;
    private List<BaseAction> actions;
    private Handler handler;
    private CardConfig currentState;
    private LinearLayout mReplyLayout;

    private View rootView;

    private InputOptions currentAction;

    /**
     * Returns true only when custom parses as a JSON object whose "reminder" field equals 1. A
     * null string, an unparsable string or a failed read all give false.
     */
    private boolean isUrgeOpen(String custom) {
        if (custom != null && JsonUtil.parseObject(custom) != null) {
            JSONObject object = JsonUtil.parseObject(custom);
            boolean isOpenUrge = false;
            try {
                isOpenUrge = 1 == JsonUtil.getInt(object, "reminder");
            } catch (Exception e) {
                LogUtil.e(TAG, "getIsOpenUrge is error", e);
                return false;
            }
            return isOpenUrge;
        }
        return false;
    }

    /**
     * Actions are resolved before init because initViews hands the same list to BottomLayoutHelper
     * and init then indexes it. The Handler created here is bound to the constructing thread's
     * looper.
     */
    public InputPanel(Container activity, View rootView, InputOptions action) {
        this.delegate = activity;
        this.rootView = rootView;
        this.actions = getActionList();
        this.handler = new Handler();
        this.currentAction = action;
        // A non-zero intOption03 wins; otherwise a customized theme's input color is parsed, and
        // without either currentMode keeps its default of 0.
        if (action != null && action.intOption03 != 0) {
            this.currentMode = action.intOption03;
        } else {
            if (ThemeManager.getTheme().isCustomized()) {
                this.currentMode = Color.parseColor(ThemeManager.getTheme().getInputTheme().getConfig().getColor());
            }
        }
        init();
    }

    // Treats a touch left, right or more than 40px above the view as outside
    private static boolean isTouchOutside(View view, MotionEvent motionEvent) {
        // Works in raw screen coordinates. For a view whose top is at y=1000, a touch at y=970 is
        // inside and one at y=950 is outside; a touch below the view is never treated as outside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (motionEvent.getRawX() < location[0] || motionEvent.getRawX() > location[0] + view.getWidth()
                || motionEvent.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    private void hideAudioButton() {
        audioButton.setVisibility(View.GONE);
    }

    /**
     * Builds the message with the container's sessionId, marks it failed and carries the flag in
     * its local extension. It is dispatched through the proxy and the box is then cleared,
     * whatever the dispatch result.
     */
    private void sendText(String text) {
        IMMessage textMessage = MessageBuilder.createTextMessage(delegate.sessionId, delegate.sessionType, text);
        textMessage.setStatus(MsgStatus.fail);
        // The remote extension map, or a new one if there is none, receives the flag and is then
        // set as the local extension.
        Map<String, Object> param = textMessage.getRemoteExtension();
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("text_msg_touch_is_ban_tag", Boolean.TRUE);
        textMessage.setLocalExtension(param);
        delegate.proxy.dispatchMessage(textMessage, true, true);
        editText.setText("");
    }

    /**
     * Both colors come from the customized theme's input config and go through Color.parseColor,
     * which throws on a malformed color string.
     */
    private void updateEditTextColors() {
        editText.setHintTextColor(Color.parseColor(ThemeManager.getTheme().getInputTheme().getConfig().getHintColor()));
        editText.setTextColor(Color.parseColor(ThemeManager.getTheme().getInputTheme().getConfig().getTextColor()));
    }

    /**
     * A single recorder is created with AAC format, a limit of 60 and this panel as callback;
     * later presses reuse it.
     */
    private void initProgressSource() {
        if (progressSource == null) {
            progressSource = new AudioRecorder(delegate.activity, AudioFormat.AAC, 60, this);
        }
    }

    /**
     * Only a send that the proxy reports as successful clears the box and the quote bar; on
     * failure the typed text and the quoted message stay in place.
     */
    private void removeMessage(IMMessage message) {
        if (delegate.proxy.sendMessage(message, false)) {
            editText.setText("");
            if (currentMessage != null) {
                mReplyLayout.setVisibility(View.GONE);
                currentMessage = null;
            }
        }
    }

    /**
     * Requests record permission through PermissionHelper. When the event handler is null or its
     * check fails, onStart shows the no-permission toast, and onFinish releases the handler when
     * there is one.
     */
    private void onAudioSelected(final EventHandler eventHandler, final EventInfoKeys key) {
        PermissionHelper.getInstance(delegate.activity).create(PermissionConstants.RECORD_AUDIO).request(new PermissionHelper.AbortableCallback() {
            @Override
            public void onStart() {
                // A null handler always leads to the toast, which is how the calls with (null,
                // null) from the touch listener report missing permission.
                if (eventHandler == null || !eventHandler.check(delegate.fragment.getContext(), key)) {
                    ToastUtil.showToast(R.string.ysf_no_permission_send_audio);
                }
            }

            @Override
            public void onFinish() {
                if (eventHandler != null) {
                    eventHandler.release(delegate.fragment.getContext(), key);
                }
            }
        }).start();
    }

    /**
     * Order matters: views must exist before refreshViews, listeners and the edit-text setup use
     * them, and updateSendButtonState needs the restored draft. The loop then gives each action
     * its list position as request-code index.
     */
    private void init() {
        initViews();
        refreshViews();
        initClickListeners();
        setupEditText();
        setupRecordTouch();
        updateSendButtonState();
        setBackKeyListener();
        for (int i = 0; i < actions.size(); ++i) {
            BaseAction action = actions.get(i);
            action.setRequestCodeIndex(i);
            action.setHost(delegate);
        }
    }
    private Call adapter;

    /**
     * Looks up every view from rootView; a layout without one of these ids leaves that field null,
     * and later calls on it will fail.
     */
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
        recordingIcon = rootView.findViewById(R.id.ysf_recording_view_mic);
        // The amplitude indicator's drawable must be a LevelListDrawable, because setVolumeLevel
        // drives it through setLevel.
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

        // BottomLayoutHelper gets the same actions list object, so the clear-and-refill in
        // setSession reaches it. The listener calls rotateArrow with the inverse of visibility: a
        // shown panel rotates the trigger 0 to 45 degrees.
        emojiView = new BottomLayoutHelper(delegate.fragment, bottomLayout, this, actions, currentMode);
        emojiView.setListener(new BottomLayoutHelper.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                rotateArrow(!visible);
            }
        });

        // InputContainer receives the entrance items from setSession and updateEmojis, the actions
        // from showMessages and activity results first.
        configProvider = new InputContainer(delegate, this.bottomLayout);

        this.mImageButton.setVisibility(View.GONE);
        // The voice button is hidden only under a custom theme whose color scheme mode is 0; every
        // other case shows it.
        if (ThemeManager.getTheme().isCustomTheme()) {
            if (ThemeManager.getTheme().getColorScheme().getMode() == 0) {
                this.audioMessageButton.setVisibility(View.GONE);
            }else {
                this.audioMessageButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.audioMessageButton.setVisibility(View.VISIBLE);
        }

        // Quick-reply list; afterTextChanged searches it with the current text and onActionClicked
        // fills it with data.
        this.adapter = new Call();
        this.adapter.init(delegate.fragment.getContext(), this.rootView, delegate.tag, quickReplyClickListener);

        // Landscape with a navigation bar pads both sides by the status-bar height, matching
        // updateLayoutForOrientation for later rotations.
        if (ScreenUtils.isLandscapeWithNavigationBar(delegate.activity)) {
            bottomLayout.setPadding(ScreenUtils.getStatusBarHeight(), 0, ScreenUtils.getStatusBarHeight(), 0);
        }

        // Every color here goes through Color.parseColor, so a malformed theme string throws
        // during construction.
        if (ThemeManager.getTheme().isCustomTheme()) {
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
     * A text size applies only when it is above 0 and a text color only when it is non-zero;
     * otherwise a custom theme supplies the colors. With neither, the layout's own styling stays.
     */
    private void setupEditText() {
        AudioConfig config = BotProductAdapter.getConfig().audioConfig;
        if (config != null) {
            if (config.inputTextSize > 0.0f) {
                this.editText.setTextSize(config.inputTextSize);
            }
            if (config.inputTextColor != 0) {
                this.editText.setTextColor(config.inputTextColor);
            } else if (ThemeManager.getTheme().isCustomTheme()) {
                updateEditTextColors();
            }
        } else if (ThemeManager.getTheme().isCustomTheme()) {
            updateEditTextColors();
        }
        // Multi-line text class, so Enter inserts a line break and sending is left to the send
        // button.
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        this.editText.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remembers where the edit happened so afterTextChanged can limit emoji
                // replacement to the inserted range.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change: the button state follows emptiness, the new span is
                // converted to emoji and quick replies are filtered by the whole text.
                InputPanel.this.updateSendButtonState();
                EmojiUtils.replaceEmojis(InputPanel.this.delegate.activity, s, this.start, this.count);
                InputPanel.this.adapter.search(s.toString());
            }
        });
        // The saved draft is restored unless presetInputState is set, in which case
        // updateInputState below disables input instead.
        if (config == null || !config.presetInputState) {
            sendMessageText();
        }
        // Without a config or with autoFocusInput off, showTextInput(true) is used; with it on,
        // showTextInput(false) is followed by an explicit focus request.
        if (config == null || !config.autoFocusInput) {
            this.emojiView.showTextInput(true);
        } else {
            this.emojiView.showTextInput(false);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
        // updateInputState(true, true) disables the controls, and since isEnable is evaluated
        // last, the connect-unable hint replaces the session-end hint.
        if (config != null && config.presetInputState) {
            updateInputState(true, true);
        }
    }

    /**
     * Called on a permitted press, not from the lifecycle. The keep-screen-on flag set here is
     * cleared in onRecordStart when the press ends.
     */
    private void onResume() {
        // keep the screen on
        this.delegate.activity.getWindow().setFlags(128, 128);

        // The recording panel becomes visible before the recorder's start callback arrives.
        showVoiceView();
        progressSource.showEmoticon();
        // Clearing it lets the first move outside the button redraw the cancel state for this
        // press.
        this.hasPendingReset = false;
    }

    /**
     * Worked cases, not sendable and in text mode: "hi" shows an enabled send button and hides the
     * trigger. An empty box hides send and shows the trigger. When sendable with
     * hideSendButtonWhenEmpty off, an empty box shows a disabled send button and hides the
     * trigger.
     */
    private void updateSendButtonState() {
        boolean hasText;
        AudioConfig config = BotProductAdapter.getConfig().audioConfig;
        boolean disableVoice = config != null && config.hideSendButtonWhenEmpty;
        boolean isVoice = this.audioRecordButton.getVisibility() == View.VISIBLE;
        hasText = !TextUtils.isEmpty(this.editText.getText());
        // The send button can be visible yet disabled, because enabling depends only on hasText.
        boolean showSend = !isVoice && (hasText || (isSendable && !disableVoice));
        boolean showActions = !((isSendable && !disableVoice) || (!isVoice && hasText));

        this.sendButton.setEnabled(hasText);
        this.sendButton.setVisibility(showSend ? View.VISIBLE : View.GONE);

        // Sendable mode returns before the theme check, so the trigger then ignores whether the
        // session has positions.
        if (isSendable) {
            this.actionListTriggerButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
            return;
        }
        // Under a custom theme, a current state with no positions or an empty position list keeps
        // the trigger hidden; a null state falls through to showActions.
        if (ThemeManager.getTheme().isCustomTheme()) {
            if (this.currentState == null
                    || this.currentState.getPosition() != null && this.currentState.getPosition().size() > 0) {
                this.actionListTriggerButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
            } else {
                this.actionListTriggerButton.setVisibility(View.GONE);
            }
        } else {
            this.actionListTriggerButton.setVisibility(showActions ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Restores the draft saved under the container's tag, cutting it to 4000 characters, and then
     * clears the stored draft so it is restored only once.
     */
    private void sendMessageText() {
        String text = PrefsUtils.getDraft(this.delegate.tag);
        if (!TextUtils.isEmpty(text)) {
            // A 4500-character draft keeps its first 4000 characters.
            if (text.length() > 4000) {
                text = text.substring(0, 4000);
            }
            setInputText(text);
            PrefsUtils.saveDraft(this.delegate.tag, null);
        }
    }

    /**
     * One listener drives the whole gesture: down starts or requests permission, move toggles the
     * cancel state, and up or cancel stops the recorder with a cancel flag taken from the release
     * position.
     */
    private void setupRecordTouch() {
        audioRecordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // With permission, the press marks isMuted, makes sure the recorder exists and
                // shows the panel; recording state is then filled in by the recorder's callbacks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (PermissionHelper.hasPermissions(delegate.fragment.getContext(),
                            PermissionConstants.AUDIO_RECORD)) {
                        isMuted = true;
                        initProgressSource();
                        onResume();
                    } else {
                        // Without permission, a configured event handler for code 5 is given event
                        // type 8 with the record permission as field name. Every callback except
                        // onError goes on to onAudioSelected, and without a handler
                        // onAudioSelected toasts directly. The press itself does not record.
                        if (BotProductAdapter.getConfig().size != null
                                && BotProductAdapter.getConfig().size.id != null
                                && !PermissionHelper.hasPermissions(delegate.fragment.getContext(), PermissionConstants.AUDIO_RECORD)) {

                            final EventHandler eventHandler = BotProductAdapter.getConfig().size.id.getHandler(5);
                            if (eventHandler != null) {
                                List<String> action = Arrays.asList(PermissionConstants.AUDIO_RECORD);
                                final EventInfoKeys keys = new EventInfoKeys();
                                keys.setType(8);
                                keys.setFieldNames(action);

                                eventHandler.process(keys, delegate.fragment.getContext(), new EventCallback() {
                                    @Override
                                    public void onStart() {
                                        onAudioSelected(eventHandler, keys);
                                    }

                                    @Override
                                    public void onData(Object data) {
                                        onAudioSelected(eventHandler, keys);
                                    }

                                    @Override
                                    public void onError() {
                                        ToastUtil.showToast(R.string.ysf_no_permission_send_audio);
                                    }

                                    @Override
                                    public void onFinish() {
                                        onAudioSelected(eventHandler, keys);
                                    }
                                });

                            } else {
                                onAudioSelected(null, null);
                            }
                        } else {
                            onAudioSelected(null, null);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    if (progressSource != null && isMuted) {
                        isMuted = false;
                        onRecordStart(isTouchOutside(v, event));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (progressSource != null) {
                        updateCancelState(isTouchOutside(v, event));
                    }
                }
                // Consuming every event keeps the button receiving the rest of the gesture after
                // ACTION_DOWN.
                return true;
            }
        });
    }

    /**
     * Visibility comes from the theme manager when it is enabled, otherwise from UI options. A
     * null config leaves the switch and emoji buttons visible.
     */
    private void refreshViews() {
        ConfigOptions config = BotProductAdapter.getConfig().uiOptions;
        boolean enable = ThemeManager.getInstance().isEnabled();

        View layout2 = rootView.findViewById(R.id.switchLayout);
        // With the theme enabled, record mode 0 hides the switch layout; without it,
        // hideAudioSwitch does.
        layout2.setVisibility(
                (enable ? ThemeManager.getInstance().getRecordConfig().getMode() == 0
                        : config != null && config.hideAudioSwitch) ? View.GONE : View.VISIBLE);

        // Same pattern for the emoji button: send mode 0 under the theme, hideEmoji otherwise.
        emojiButton2.setVisibility(
                ThemeManager.getInstance().isEnabled() ? (ThemeManager.getInstance().getRecordConfig().getSendMode() == 0 ? View.GONE : View.VISIBLE)
                        : (config != null && config.hideEmoji) ? View.GONE : View.VISIBLE);

        // Initial state: an empty box shows the trigger and hides send, while typed or restored
        // text shows an enabled send button.
        boolean isTextEmpty = TextUtils.isEmpty(editText.getText());
        actionListTriggerButton.setVisibility(isTextEmpty ? View.VISIBLE : View.GONE);
        sendButton.setVisibility(isTextEmpty ? View.GONE : View.VISIBLE);
        sendButton.setEnabled(!isTextEmpty);

        refreshInputButtons();

    }

    /**
     * Maps entrance settings to entry items by id; unknown ids are dropped. A null list returns
     * null rather than an empty list.
     */
    private List<Shop> buildActionItems(List<CardConfig.EntranceSetting> entrances, boolean topMargin) {
        if (entrances == null) {
            return null;
        }

        List<Shop> items = new ArrayList<>();
        Shop item;
        for (CardConfig.EntranceSetting entrance : entrances) {
            switch (entrance.getId()) {
                case "custom":
                    item = new ActionItems.UrlEntry(entrance.getName(), entrance.getData());
                    items.add(item);
                    break;
                // Evaluate entries appear only when topMargin is true; callers pass whether
                // SessionHelper reports no availability.
                case "evaluate":
                    if (topMargin) {
                        items.add(new ActionItems.NameHolder(entrance.getName()));
                    }
                    break;
                // Close entries need a non-zero session type for the container's sessionId.
                case "close_session":
                    boolean inSession = BotProductAdapter.getInstance().getSessionType(delegate.sessionId) != 0;
                    if (inSession) {
                        items.add(new ActionItems.NamedItem(entrance.getName()));
                    }
                    break;
                // The data must be a decimal long; "12" yields worksheet 12, while "abc" is logged
                // and skipped.
                case "create_worksheet":
                    try {
                        item = new ActionItems.IdentifiedItem(entrance.getName(), Long.parseLong(entrance.getData()));
                        items.add(item);
                    } catch (NumberFormatException e) {
                        LogUtil.e("InputPanel", "transfer worksheet id is error", e);
                    }
                    break;
                case "query_worksheet":
                    try {
                        item = new ActionItems.ChannelInfo(entrance.getName(), parseWorksheetIds(entrance.getData()), isUrgeOpen(entrance.getData()));
                        items.add(item);
                    } catch (NumberFormatException e) {
                        LogUtil.e("InputPanel", "transfer inquire worksheet id is error", e);
                    }
                    break;
                // Open-link entries take data first and name second, the reverse of custom
                // entries.
                case "open_link":
                    item = new ActionItems.NamedLink(entrance.getData(), entrance.getName());
                    items.add(item);
                    break;
                default:
                    break;
            }
        }

        return items;
    }


    /**
     * Redraws only after recording has started and only when the cancel flag changes, so repeated
     * moves on the same side cost nothing.
     */
    private void updateCancelState(boolean cancel) {
        if (!isVisible) {
            return;
        }

        if (hasPendingReset == cancel) {
            return;
        }

        hasPendingReset = cancel;
        setCancelState(cancel);
    }

    /**
     * Reads the "ids" array from a JSON object string: {"ids":[1,2]} gives [1, 2]. Null,
     * unparsable text or a missing array gives an empty list.
     */
    private List<Long> parseWorksheetIds(String content) {
        List<Long> ids = new ArrayList<>();
        if (content == null || JsonUtil.parseObject(content) == null) {
            return ids;
        }
        JSONArray idsArr = JsonUtil.getJSONArray(JsonUtil.parseObject(content), "ids");
        if (idsArr == null) {
            return ids;
        }
        try {
            for (int i = 0; i < idsArr.length(); i++) {
                ids.add(Long.valueOf(JsonUtil.getLongAt(idsArr, i)));
            }
        } catch (Exception e) {
            LogUtil.e("InputPanel", "getListWorkSheetTmpId is error", e);
            return ids;
        }

        return ids;
    }

    // Returns true once a host matches none of list2; false for an empty host or when every host matches.
    private boolean allHostsMatch(List<String> list1, List<String> list2) {
        // 多域名判断
        for (String s1 : list1) {
            // Each string is parsed as a Uri and its host tested against the entries by substring.
            // Host "a.b" with entry "b" matches; with only entry "c" the method returns true at
            // once. Empty entries are skipped.
            Uri uri = Uri.parse(s1);
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                return false;
            }

            // 是否能在list2中找到匹配项
            boolean hostMatchFound = false;
            for (String s2 : list2) {
                if (!TextUtils.isEmpty(s2) && host.contains(s2)) {
                    hostMatchFound = true;
                    break;
                }
            }

            // 如果没有找到匹配项，返回true
            if (!hostMatchFound) {
                return true;
            }

        }

        // all match
        return false;
    }

    /**
     * The cancel tip takes priority; otherwise timeUp chooses the time-up text, formatted with 60,
     * over the move-up-to-cancel text.
     */
    private void updateRecordTip(boolean touched, boolean timeUp) {
        if (touched) {
            cancelRecordingText.setText(R.string.ysf_audio_record_cancel_tip);
        } else {
            if (timeUp) {
                cancelRecordingText.setText(delegate.activity.getString(R.string.ysf_audio_record_time_is_up_tips, 60));
            } else {
                cancelRecordingText.setText(R.string.ysf_audio_record_move_up_to_cancel);
            }
        }
    }

   /**
    * Two steps: the configured id maps to a type number, then the number picks the action class. A
    * null list gives an empty list, and unknown ids map to -1 and are skipped.
    */
   private List<BaseAction> buildActionItems(List<CardConfig.ActionItem> items, boolean canEvaluate, long sessionId) {
      List<BaseAction> actions = new ArrayList<>();
      if (items == null) {
         return actions;
      }
      Iterator<CardConfig.ActionItem> iterator = items.iterator();

      while (iterator.hasNext()) {
         CardConfig.ActionItem item = iterator.next();
         String key = item.getId();
         // Map the configured action key to its action type
         int type;
         switch (key) {
         case "select_photo":
            type = 0;
            break;
         case "select_video":
            type = 1;
            break;
         case "custom":
            type = 2;
            break;
         case "query_worksheet":
            type = 3;
            break;
         case "take_photo":
            type = 4;
            break;
         case "take_video":
            type = 5;
            break;
         case "create_worksheet":
            type = 6;
            break;
         case "query_product":
            type = 7;
            break;
         case "evaluate":
            type = 8;
            break;
         case "select_file":
            type = 9;
            break;
         case "close_session":
            type = 10;
            break;
         case "open_link":
            type = 11;
            break;
         default:
            type = -1;
            break;
         }

         // Photo, video, camera, take-video, evaluate, file, quit and product actions use a
         // bundled drawable when the item has no icon; custom, link and worksheet actions always
         // take the item's icon as given.
         switch (type) {
         case 0: {
            PhotoAction photoAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               photoAction = new PhotoAction(R.drawable.ysf_ic_action_album, item.getName());
            } else {
               photoAction = new PhotoAction(item.getIcon(), item.getName());
            }

            photoAction.setRequestCode(Color.parseColor("#666666"));
            actions.add(photoAction);
            break;
         }
         case 1: {
            VideoPickPage selectVideoAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               selectVideoAction = new VideoPickPage(R.drawable.ysf_ic_action_select_video, item.getName());
            } else {
               selectVideoAction = new VideoPickPage(item.getIcon(), item.getName());
            }

            selectVideoAction.setRequestCode(Color.parseColor("#666666"));
            actions.add(selectVideoAction);
            break;
         }
         case 2:
         // Both "custom" and "open_link" become a LinkOpenPage carrying the item's raw data.
         // Neither has a default icon.
         case 11: {
            LinkOpenPage customAction = new LinkOpenPage(item.getIcon(), item.getName());
            customAction.setUrl(item.getData());
            customAction.setRequestCode(Color.parseColor("#666666"));
            actions.add(customAction);
            break;
         }
         case 3: {
            WorkSheetAction queryWorksheetAction = new WorkSheetAction(item.getIcon(), item.getName());

            try {
               // The worksheet action is added only if both setters finish without a
               // NumberFormatException; parseWorksheetIds itself returns partial lists instead of
               // throwing.
               queryWorksheetAction.setTicketIds(this.parseWorksheetIds(item.getData()));
               queryWorksheetAction.setClosed(this.isUrgeOpen(item.getData()));
               actions.add(queryWorksheetAction);
            } catch (NumberFormatException e) {
               Logger.error("InputPanel", "transfer inquire worksheet id is error", e);
            }
            break;
         }
         case 4: {
            CameraAction cameraAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               cameraAction = new CameraAction(R.drawable.ysf_ic_action_camera, item.getName());
            } else {
               cameraAction = new CameraAction(item.getIcon(), item.getName());
            }

            cameraAction.setRequestCode(Color.parseColor("#666666"));
            actions.add(cameraAction);
            break;
         }
         case 5: {
            VideoAction takeVideoAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               takeVideoAction = new VideoAction(R.drawable.ysf_ic_action_take_video, item.getName());
            } else {
               takeVideoAction = new VideoAction(item.getIcon(), item.getName());
            }

            takeVideoAction.setRequestCode(Color.parseColor("#666666"));
            actions.add(takeVideoAction);
            break;
         }
         case 6: {
            CreateWorksheetAction createWorksheetAction = new CreateWorksheetAction(item.getIcon(), item.getName());
            createWorksheetAction.setLabelColor(Color.parseColor("#666666"));
            try {
               // Non-numeric data skips the create action: "5" gives id 5, an empty string is
               // logged and dropped.
               createWorksheetAction.setWorksheetId(Long.parseLong(item.getData()));
               actions.add(createWorksheetAction);
            } catch (NumberFormatException e) {
               Logger.error("InputPanel", "transfer worksheet id is error", e);
            }
            break;
         }
         case 7: {
            // Product queries use the stored session type for the tag as their session id.
            long productSessionId = BotProductAdapter.getInstance().getSessionType(this.delegate.tag);
            // Fall back to the given session id when none is stored
            if (productSessionId == 0L) {
               productSessionId = sessionId;
            }
            actions.add(TextUtils.isEmpty(item.getIcon())
                  ? new PageDialogAction(R.drawable.ysf_ic_action_query_product, item.getName(), item.getData(), productSessionId)
                  : new PageDialogAction(item.getIcon(), item.getName(), item.getData(), productSessionId));
            break;
         }
         case 8:
            // Evaluation is dropped entirely when canEvaluate is false, with no placeholder.
            if (canEvaluate) {
               EvaluateAction evaluateAction;
               if (TextUtils.isEmpty(item.getIcon())) {
                  evaluateAction = new EvaluateAction(R.drawable.ysf_ic_action_evaluation, item.getName());
               } else {
                  evaluateAction = new EvaluateAction(item.getIcon(), item.getName());
               }

               evaluateAction.setScore(Color.parseColor("#666666"));
               actions.add(evaluateAction);
            }
            break;
         case 9: {
            MediaPickPage fileAction;
            if (TextUtils.isEmpty(item.getIcon())) {
               fileAction = new MediaPickPage(R.drawable.ysf_ic_action_pick_file, item.getName());
            } else {
               fileAction = new MediaPickPage(item.getIcon(), item.getName());
            }

            fileAction.setRequestCode(Color.parseColor("#666666"));
            actions.add(fileAction);
            break;
         }
         case 10:
            // Only offered while a session exists
            if (BotProductAdapter.getInstance().getSessionType(this.delegate.tag) != 0) {
               QuitSessionAction quitSessionAction;
               if (TextUtils.isEmpty(item.getIcon())) {
                  quitSessionAction = new QuitSessionAction(R.drawable.ysf_ic_action_quit, item.getName());
               } else {
                  quitSessionAction = new QuitSessionAction(item.getIcon(), item.getName());
               }

               quitSessionAction.setQuitState(Color.parseColor("#666666"));
               actions.add(quitSessionAction);
            }
            break;
         default:
            break;
         }
      }

      // Indexes follow final positions, so skipped items leave no gaps. Position 2 gets index 2,
      // which handleActivityResult maps back after setSession copies the list into actions.
      for (int i = 0; i < actions.size(); i++) {
         actions.get(i).setRequestCodeIndex(i);
         actions.get(i).setHost(this.delegate);
      }

      return actions;
   }

    private static final int MAX_COUNT = 60;

    private void showVoiceView() {
        this.audioButton.setVisibility(View.VISIBLE);
    }

    /**
     * Has effect only with the theme enabled. While recording, the second color passed is fully
     * transparent; otherwise it repeats the background color.
     */
    private void updateRecordBackground(boolean isRecording) {
        if (ThemeManager.getInstance().isEnabled()) {
            audioRecordButton.setBackground(
                    isRecording ? DrawableUtils.createBackground(ThemeManager.getInstance()
                            .getTheme().resolveColor().getBackgroundColor(), "#00000000", 100) :
                            DrawableUtils.createBackground(ThemeManager.getInstance()
                                    .getTheme().resolveColor().getBackgroundColor(),
                                    ThemeManager.getInstance()
                                            .getTheme().resolveColor().getBackgroundColor(), 100));
        }
    }


    /**
     * Ends the press: it clears the keep-screen-on flag set by onResume, hands the delete flag to
     * the recorder and restores the idle label.
     */
    private void onRecordStart(boolean delete) {
        this.delegate.activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // true means the finger was released outside, or the draft is being saved, so the recorder
        // gets the flag to discard.
        progressSource.setRecording(delete);
        audioRecordButton.setText(R.string.ysf_audio_record_touch_to_record);
        updateRecordBackground(true);
    }

    /**
     * Cancel hides the animation and shows the cancel indicator. Otherwise the animation shows
     * either the amplitude meter or, after 50 s, the countdown label.
     */
    private void setCancelState(boolean cancel) {
        Log.i("InputPanelTest", "cancel:" + cancel);
        if (cancel) {
            audioRecordButton.setText(R.string.ysf_audio_record_touch_to_record);
            panelContainer.setVisibility(View.INVISIBLE);
            recordCancelLayout.setVisibility(View.VISIBLE);
            updateRecordBackground(true);
        } else {
            audioRecordButton.setText(R.string.ysf_audio_record_up_to_complete);
            recordCancelLayout.setVisibility(View.INVISIBLE);
            panelContainer.setVisibility(View.VISIBLE);

            // With lastTime 52 s ago, timeLong is true and the countdown label replaces the meter;
            // at 30 s the meter stays.
            boolean timeLong = System.currentTimeMillis() - lastTime > 50000;
            if (timeLong) {
                amplitudePanel.setVisibility(View.INVISIBLE);
                hintLabel.setVisibility(View.VISIBLE);
            } else {
                amplitudePanel.setVisibility(View.VISIBLE);
                hintLabel.setVisibility(View.INVISIBLE);
            }
            updateRecordBackground(false);
        }

        // The time-up tip appears from 59000 ms on and only outside the cancel state; at 59.5 s
        // without cancel, updateRecordTip gets timeUp true.
        boolean shortTime = System.currentTimeMillis() - lastTime < 59000;
        updateRecordTip(cancel, !shortTime);
    }

    /**
     * The trimmed text goes first to an optional hook, then becomes a plain or quoting message.
     * Mentions parsed from it can reroute the message to sendText.
     */
    private void sendTextMessage() {
        final String text = editText.getText().toString().trim();

        // When the hook is enabled and its sendText accepts the text, nothing else runs; this
        // happens before the empty check, so the hook also sees empty text.
        if (AppContextHolder.getInstance().isEnabled()) {
            if (AppContextHolder.getInstance().sendText(text)) {
                return;
            }
        }

        // Text that is only whitespace trims to empty and is not sent.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Each parsed string is later treated as a Uri in allHostsMatch.
        List<String> content = MentionHelper.parse(text);

        IMMessage customMessage;
        if (currentMessage != null) {
            //要发送的自定义消息内容
            QuoteMessage2 customAttachment = new QuoteMessage2();
            long sessionId = 0;
            // For uuid "123#abc" the session id is 123; without '#', the remote extension's
            // "sessionid" is used. A parse or cast failure leaves 0.
            try {
                if (currentMessage.getUuid().contains("#")) {
                    sessionId = Long
                            .parseLong(
                                    currentMessage.getUuid().substring(0, currentMessage.getUuid().indexOf('#')));
                } else {
                    sessionId = (long) currentMessage.getRemoteExtension().get("sessionid");
                }
            } catch (Exception e) {
                // 解析失败时 sessionId 保持为 0
            }
            // The quote id always has the "session#uuid" form: "123#abc" is kept as is, while
            // "abc" with session 7 becomes "7#abc".
            if (currentMessage.getUuid().contains("#")) {
                customAttachment.setId(currentMessage.getUuid());
            } else {
                customAttachment.setId(sessionId + "#" + currentMessage.getUuid());
            }

            customAttachment.setName(sessionId);
            customAttachment.resetIcon();
            customAttachment.setContent(text);
            customAttachment.setIntroduce(
                    BotProductAdapter.getInstance().getSessionType(delegate.tag));
            customAttachment.setPosition(
                    String.valueOf(currentMessage.getMsgType())
            );
            customAttachment.setQuoteMessageContent(
                    currentMessage.getContent()
            );
            customMessage =
                    MessageBuilder.createCustomTextMessage(
                            delegate.tag,
                            delegate.sessionType,
                            text,
                            customAttachment);
        } else {
            //纯文本消息内容
            customMessage = MessageBuilder.createTextMessage(delegate.tag, delegate.sessionType, text);
        }

        // Only applies when the session info is enabled and at least one string was parsed;
        // otherwise the message goes straight to removeMessage.
        if (SessionCache.getSessionInfo(delegate.tag).isEnabled()
                && content.size() > 0 && !TextUtils.isEmpty(text)) {
            // A true result, meaning some host is not covered by the session's mentions, sends
            // through sendText. That path carries the plain text without the quote and leaves
            // currentMessage set.
            if (allHostsMatch(content,
                    SessionCache
                            .getSessionInfo(delegate.tag)
                            .getMentions())) {
                // When a session key exists and the session is unavailable, a toast replaces
                // sending and the text stays in the box.
                if (SessionCache.getSessionKey(delegate.tag) != null) {
                    if (!SessionCache.isAvailable(delegate.tag)) {
                        ToastUtil.showToast(R.string.ysf_group_status_toast);
                        return;
                    }
                }
                sendText(text);
                return;
            }
            removeMessage(customMessage);
            return;
        }
        removeMessage(customMessage);
    }

    /**
     * The theme branch styles the trigger and returns before the option icons below. Otherwise the
     * default media background is set, and then the option icons override it when options exist.
     */
    private void refreshInputButtons() {
        if (ThemeManager.getInstance().isEnabled()
                && ThemeManager.getInstance().getColor() != null) {
            String title = ThemeManager.getInstance().getTheme().getTitle();
            actionListTriggerButton.setImageResource(R.drawable.ysf_ic_tigger_btn_transparent);
            GradientDrawable background = new GradientDrawable();
            // Without a title color, the background stays a plain GradientDrawable with no color
            // or shape set.
            if (!TextUtils.isEmpty(title)) {
                background.setColor(Color.parseColor(title));
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(ScreenUtils.dpToPx(50.0F));
            }
            actionListTriggerButton.setBackground(background);
            actionListTriggerButton.getDrawable()
                    .setColorFilter(Color.parseColor(
                            ThemeManager.getInstance().getTheme().resolveColor().getEditTextColor()),
                            PorterDuff.Mode.SRC_IN);
            return;
        } else {
            actionListTriggerButton.setBackgroundResource(R.drawable.ysf_ic_input_bottom_img_and_video);
        }

        // Icon ids of 0 in the options fall back to bundled drawables; enabled chooses the add
        // icon over the media icon.
        if (currentAction == null) {
            return;
        }

        //语音按钮图标
        audioMessageButton.setBackgroundResource(currentAction.voiceIconResId == 0 ? R.drawable.ysf_ic_input_voice_back : currentAction.voiceIconResId);
        //emoji按钮图标
        emojiButton2.setBackgroundResource(currentAction.emojiIconResId == 0 ? R.drawable.ysf_ic_input_emoji_back : currentAction.emojiIconResId);

        //功能按钮图标
        if (currentAction.enabled) {
            actionListTriggerButton.setBackgroundResource(currentAction.addIconResId == 0 ? R.drawable.ysf_ic_input_bottom_add : currentAction.addIconResId);
        } else {
            actionListTriggerButton.setBackgroundResource(currentAction.mediaIconResId == 0 ? R.drawable.ysf_ic_input_bottom_img_and_video : currentAction.mediaIconResId);
        }
    }

    /**
     * The back key is consumed only on key-up and only while an emoticon or actions panel is
     * visible. isPanelShowing also resets the panels, so back closes them first.
     */
    private void setBackKeyListener() {
        this.editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key-down events are never consumed here.
                return event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK &&
                        InputPanel.this.isPanelShowing();
            }
        });
    }

    private void initClickListeners() {
        this.mImageButton.setOnClickListener(clickListener);
        this.audioMessageButton.setOnClickListener(clickListener);
        this.emojiButton2.setOnClickListener(clickListener);
        this.sendButton.setOnClickListener(clickListener);
        this.actionListTriggerButton.setOnClickListener(clickListener);
        this.editText.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    /**
     * Both modes cancel any drawn cancel state, hide the recording panel and call
     * showTextInput(false). Online mode then lays out buttons from inputOptions and returns, and
     * offline mode restores the normal layout through refreshViews.
     */
    public void setInputMode(boolean isOnline) {
        isSendable = isOnline;
        updateCancelState(true);
        hideAudioButton();
        emojiView.showTextInput(false);
        // With a null inputOptions, online mode hides the trigger and shows the send button,
        // because the showActionPanel checks treat null as false.
        if (isOnline) {
            ConfigOptions config = BotProductAdapter.getConfig().inputOptions;
            boolean showImageVideoInput = config != null && config.showActionPanel;
            if (showImageVideoInput) {
                actionListTriggerButton.setImageResource(R.color.ysf_transparent_color);
                actionListTriggerButton.setBackgroundResource(R.drawable.ysf_ic_input_bottom_img_and_video);
            }
            rootView.findViewById(R.id.switchLayout).setVisibility(config != null && config.hideSwitchLayout ? View.GONE : View.VISIBLE);
            emojiButton2.setVisibility(View.GONE);
            actionListTriggerButton.setVisibility(config != null && config.showActionPanel ? View.VISIBLE : View.GONE);
            sendButton.setVisibility(config != null && config.showActionPanel ? View.GONE : View.VISIBLE);
            return;
        }
        refreshViews();
    }

    /**
     * 保存草稿
     */
    public void saveInputText() {
        // An active recorder is stopped with the delete flag, so a recording in progress is
        // discarded rather than sent.
        if (progressSource != null) {
            onRecordStart(true);
        }
        // The draft is stored under sessionId; sendMessageText reads and clears drafts under tag.
        PrefsUtils.saveDraft(delegate.sessionId, editText.getText().toString());
        // Cancels a pending title restore.
        handler.removeCallbacks(titleResetTask);
    }

    public void showMessages(List<? extends BaseAction> messages, boolean isScrollToBottom) {
        // Skipped only when isScrollToBottom is set and the theme's session is empty; otherwise
        // the container gets the actions.
        if (isScrollToBottom && ThemeManager.getSession().isEmpty()) {
            return;
        }
        configProvider.updateActions(messages);
    }

    /**
     * 横竖屏切换
     */
    public void updateLayoutForOrientation(Configuration newConfig) {
        // The emoji helper is told of every change before the navigation-bar check, which may end
        // the method early.
        if (emojiView != null) {
            emojiView.onConfigurationChanged(newConfig);
        }

        if (!ScreenUtils.isNavigationBarEnabled()) {
            return;
        }

        // Landscape pads both sides by the status-bar height and portrait removes all padding.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomLayout.setPadding(ScreenUtils.getStatusBarHeight(), 0, ScreenUtils.getStatusBarHeight(), 0);
        } else {
            bottomLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Shows the quote bar with the message's title and content, switches to text input and
     * refreshes the send button; a second call replaces the quoted message.
     */
    public void setReplyMessage(IMMessage message) {
        mReplyLayout.setVisibility(View.VISIBLE);
        currentMessage = message;
        ReplyViewHelper.showReply(delegate.activity, ReplyViewHelper.getReplyTitle(message), ReplyViewHelper.getReplyContent(message), mEmptyHint, mVoiceButton);
        emojiView.showTextInput(true);
        updateSendButtonState();
    }

    /**
     * Builds the audio message by hand with a random uuid, outgoing direction, sending status and
     * the current time, then sends it through the proxy without the send result being checked.
     */
    @Override
    public void onRecordFinished(File file, long duration, RecordType recordType) {
        mainHandler.removeCallbacks(amplitudeUpdater);
        hideAudioButton();
        Container container = delegate;
        String sessionId = container.sessionId;
        SessionType sessionType = container.sessionType;
        boolean isSendable2 = isSendable;

        IMMessageImpl audioMessage = new IMMessageImpl();
        audioMessage.setUuid(java.util.UUID.randomUUID().toString());
        audioMessage.setSessionId(sessionId);
        audioMessage.setFromAccount(BotProductAdapter.getInstance().getAccount());
        audioMessage.setDirect(Direction.Out);
        audioMessage.setStatus(MsgStatus.sending);
        audioMessage.setSessionType(sessionType);
        audioMessage.setTime(System.currentTimeMillis());
        audioMessage.setMsgType(MsgType.audio.getValue());
        //发送音频
        AudioAttachment audio = new AudioAttachment();
        audio.setMuteMode(file.getPath());
        // File path and byte length are stored through setMuteMode and setAuthor as they stand.
        audio.setAuthor(file.length());
        // 录制时间，不足 1 秒按 1 秒计
        audio.setDuration(duration <= 0 || duration >= 1 * 1000L ? duration : 1 * 1000L);
        audio.introduce(isSendable2);
        // The format is the text after the last dot: "rec.aac" gives "aac", and a name without a
        // dot yields the whole name because lastIndexOf returns -1.
        audio.setPosition(file.getName().substring(file.getName().lastIndexOf('.') + 1));
        audioMessage.setAttachment(audio);
        delegate.proxy.sendMessage(audioMessage, false);
    }

    /**
     * Hides the panel, passes the value to the recorder's complete call and stops amplitude
     * polling.
     */
    @Override
    public void onRecordStatusChanged(int voiceFrequency) {
        hideAudioButton();
        progressSource.complete(true, voiceFrequency);
        mainHandler.removeCallbacks(amplitudeUpdater);
    }

    /**
     * Stickers are sent as a simple message of session type Ysf addressed to sessionId, with the
     * attachment's content copied onto the message.
     */
    @Override
    public void onCustomTextSent(String obj, String content) {
        StickerAttachment attachment = StickerAttachment.create(content, obj);
        IMMessage message = MessageBuilder.createSimpleMessage(delegate.sessionId, SessionType.Ysf, attachment);
        message.setContent(attachment.getContent());
        delegate.proxy.sendMessage(message, false);
    }

    //屏幕的底部是否存在展示的内容
    public boolean isPanelShowing() {
        // Reading also resets the panels, so callers change state just by asking.
        View view = emojiView.getActionsLayout();
        boolean isViewShow = (emoticonPicker != null && emoticonPicker.getVisibility() == View.VISIBLE) || (view != null && view.getVisibility() == View.VISIBLE);
        emojiView.reset();//重置一下
        return isViewShow;
    }
    private ImageView recordingIcon;
    private View inputContainer;

    /**
     * The config is stored even when custom input is disabled, which lets updateSendButtonState
     * and the trigger click use it. Building actions requires the manager to be enabled.
     */
    public void setSession(CardConfig config) {
        this.currentState = config;
        if (!CustomInputManager.getInstance().isEnabled()) {
            return;
        }

        // The list is built twice: one copy refills actions, which handleActivityResult indexes,
        // and a second goes to the emoji helper.
        if (config.getPosition() != null && config.getPosition().size() > 0) {
            if (actions != null) {
                actions.clear();
                // 添加表情贴图面板表情图标
                actions.addAll(buildActionItems(config.getPosition(),
                        !SessionHelper.isAvailable(true),
                        config.setLevel()));
            }
            List<BaseAction> leftColumnItems = buildActionItems(
                    config.getPosition(), !SessionHelper.isAvailable(true),
                    config.setLevel());
            emojiView.updateActions(leftColumnItems);
        } else {
            this.actionListTriggerButton.setVisibility(View.GONE);
        }

        this.configProvider.setItems(buildActionItems(config.getEntranceSetting(),
                !SessionHelper.isAvailable(true)));
    }


    /**
     * Removing the pending restore first means repeated calls keep pushing the restore two seconds
     * past the latest call.
     */
    public void showInputingTitle() {
        handler.removeCallbacks(titleResetTask);

        // 修改标题
        if (delegate.fragment.getActivity() != null) {
            delegate.fragment.getActivity().setTitle(R.string.ysf_inputing_title);
        }

        // 2秒后恢复
        handler.postDelayed(titleResetTask, 2 * 1000);
    }

    /**
     * Restores the title at once through the same task; a restore already scheduled still runs
     * later.
     */
    public void restoreTitle() {
        handler.post(titleResetTask);
    }

    /**
     * "/DEL" sends a delete key. "/DEL_CUSTOM" removes a whole "[:...]" token ending at the
     * cursor. Any other key replaces the selection and moves the cursor past it.
     */
    @Override
    public void onEmojiSelected(String key) {
        try {
            Editable mEditable = this.editText.getText();
            if (key.equals("/DEL")) {
                this.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else if (key.equals("/DEL_CUSTOM")) {
                String text = mEditable.toString();
                int selectionStart = this.editText.getSelectionStart();
                if (selectionStart == -1) {
                    return;
                }

                // For "hi[:ab]" with the cursor at 7, start is 2. The substring "[:ab]" is checked
                // as a custom emoji and the character at 6 must be ']'; then 2..7 is deleted.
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
                // Negative selection bounds clamp to 0, and reversed bounds are swapped for the
                // replace. Selection 3..5 with key "[x]" replaces both characters and puts the
                // cursor at 6, bounded by the text length.
                int start = this.editText.getSelectionStart();
                int end = this.editText.getSelectionEnd();
                start = start < 0 ? 0 : start;
                end = end < 0 ? 0 : end;
                if (start <= end) {
                    mEditable.replace(start, end, key);
                } else {
                    mEditable.replace(end, start, key);
                }

                int editNum = this.editText.getText().toString().length();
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
        // Swaps the meter for an alert icon and text with wider padding. One second later the mic,
        // cancel tip and padding return and the panel is hidden; this delay runs on handler, not
        // mainHandler.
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
                hideAudioButton();
            }
        }, 1000L);
    }

    /**
     * Hides the recording panel and stops amplitude polling.
     */
    @Override
    public void resetRecordView() {
        hideAudioButton();
        mainHandler.removeCallbacks(amplitudeUpdater);
    }

    /**
     * Amplitude 10000 gives 100 after integer division, 40 dB and level 6. Amplitude 1000 gives 20
     * dB and level 3. Below 100 the division gives 0 and log10 gives negative infinity, which
     * clamps to level 0.
     */
    public void setVolumeLevel(int amplitude) {
        double logAmp = 20 * Math.log10(amplitude / 100);
        int level = Math.max(0, Math.min(6, (int) ((int) logAmp / 6.32f)));
        volumeDrawable.setLevel(level);
    }

    /**
     * True only when packages stored under the tag, as written by onItemsUpdated, form a non-empty
     * list.
     */
    @Override
    public boolean hasEmojis() {
        List<StickerPanel> list = BotProductAdapter.getInstance().getEmojiPackages(
                delegate.tag);
        return list != null && list.size() != 0;
    }

    public void setDelegate(Container delegate) {
        this.delegate = delegate;
    }

    /**
     * Animates only when the options are enabled: open rotates 45 back to 0 degrees, otherwise 0
     * to 45, each over 300 ms. New animators are made on each call.
     */
    @TargetApi(11)
    public void rotateArrow(boolean open) {
        ObjectAnimator clockwise = ObjectAnimator.ofFloat(this.actionListTriggerButton, "rotation", 0.0f, 45.0f);
        clockwise.setDuration(300L);
        ObjectAnimator anticlockwise = ObjectAnimator.ofFloat(this.actionListTriggerButton, "rotation", 45.0f, 0.0f);
        anticlockwise.setDuration(300L);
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

        // Does nothing without a stored state or when open is false. Otherwise it rebuilds the
        // helper's actions with evaluation allowed and refreshes the entrance items, leaving the
        // actions list unchanged.
        if (currentState == null) {
            return;
        }
        if (!open) {
            return;
        }
        List<BaseAction> leftColumnItems = buildActionItems(this.currentState.getPosition(), open, this.currentState.setLevel());
        emojiView.updateActions(leftColumnItems);
        this.configProvider.setItems(buildActionItems(this.currentState.getEntranceSetting(), open));
    }

    /**
     * Starts amplitude polling and marks recording visible. Start time, label, tips and panel are
     * set only if the button is still held; otherwise only polling starts.
     */
    @Override
    public void onRecordFinished(File output, AudioRecorder.RecordType recordType) {
        this.mainHandler.post(this.amplitudeUpdater);
        this.isVisible = true;
        if (this.isMuted) {
            this.lastTime = System.currentTimeMillis();
            this.audioRecordButton.setText(R.string.ysf_audio_record_up_to_complete);
            this.updateRecordTip(false, false);
            this.setCancelState(false);
            this.showVoiceView();
        }
    }


    /**
     * Hint precedence, last one winning: the bundled label, then the custom or configured hint,
     * then the session-end text, then the connect-unable text. With both flags true, the
     * connect-unable hint shows.
     */
    public void updateInputState(boolean isSessionEnd, boolean isEnable) {
        if (isSessionEnd) {
            updateCancelState(true);
            hideAudioButton();
            emojiView.showTextInput(false);
            editText.setText(null);
            emojiView.reset();
        }

        Activity activity = delegate.activity;
        String hint = "input question";
        // The literal fallback stays only when the container has no activity.
        if (activity != null) {
            hint = activity.getString(R.string.ysf_input_question_label);
        }

        if (CustomInputManager.getInstance().isEnabled()) {
            hint = CustomInputManager.getInstance().getConfig().getInputHint();
        } else if (BotProductAdapter.getConfig().inputOptions != null) {
            if (!TextUtils.isEmpty(BotProductAdapter.getConfig().inputOptions.inputTextHintString)) {
                hint = BotProductAdapter.getConfig().inputOptions.inputTextHintString;
            }
        }

        if (isSessionEnd) {
            hint = this.editText.getContext().getString(R.string.ysf_no_staff_disabled);
        }
        if (isEnable) {
            hint = this.editText.getContext().getString(R.string.ysf_connect_unable_message);
        }
        this.editText.setHint(hint);

        // autoSend restores the saved draft, but only while the session has not ended.
        if (!isSessionEnd && BotProductAdapter.getConfig().inputOptions != null && BotProductAdapter.getConfig().inputOptions.autoSend) {
            sendMessageText();
        }

        // Every control listed here is disabled exactly when isSessionEnd is true and enabled
        // again when it is false.
        this.editText.setEnabled(!isSessionEnd);
        this.audioMessageButton.setEnabled(!isSessionEnd);
        this.audioButton.setEnabled(!isSessionEnd);
        this.actionListTriggerButton.setEnabled(!isSessionEnd);
    }

    private int panelType = 0;

    /**
     * A fresh list each call. A dirty record uses its provider's non-empty records, otherwise a
     * photo and a camera action; without a dirty record only a default photo action is returned.
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions2 = new ArrayList<>();
        CacheRecord inputPanelOption = BotProductAdapter.getConfig().fileSize;
        LogUtil.Logger.log("InputPanel", "getActionList() inputPanelOption= " + inputPanelOption);
        if (inputPanelOption != null && inputPanelOption.dirty) {
            if (inputPanelOption.provider != null
                    && inputPanelOption.provider.listRecords().size() != 0) {
                LogUtil.Logger.log("InputPanel", "actionListProvider size= " + inputPanelOption.provider.listRecords().size());
                actions2.addAll(inputPanelOption.provider.listRecords());
                return actions2;
            }
            actions2.add(new PhotoAction(R.drawable.ysf_ic_action_album, R.string.ysf_picker_image_folder));
            actions2.add(new CameraAction(R.drawable.ysf_ic_action_camera, R.string.ysf_input_panel_take));
        } else {
            actions2.add(new PhotoAction());
            LogUtil.Logger.log("InputPanel", "addImageAction actions=" + actions2);
        }
        return actions2;
    }

    public void setPendingText(String text) {
        this.pendingText = text;
    }

    /**
     * The flag is passed as isSessionEnd, so true disables input and false re-enables it.
     */
    public void setAutoSend(boolean autoSend) {
        updateInputState(autoSend, false);
    }

    public void setPanelType(int type) {
        this.panelType = type;
    }

    public boolean isActionEnabled() {
        return this.currentAction != null &&
                this.currentAction.enabled;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results reach neither the container nor any action.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (this.configProvider != null) {
            this.configProvider.onActivityResult(requestCode, data);
        }
        // Bits 8-15 of the request code hold the 1-based action index; the low byte is the action's own code.
        int index = (requestCode << 16) >> 24;
        // Request code 0x0203 gives index 2, so actions.get(1) receives code 3. Index 0 means the
        // code belongs to the container only, and a code with bit 15 set yields a negative index
        // that is logged as out of range.
        if (index != 0) {
            int index2 = index - 1;
            if (index2 < 0 || index2 >= this.actions.size()) {
                LogUtil.Logger.log("InputPanel", "request code out of actions' range");
                return;
            }
            BaseAction action = this.actions.get(index2);
            if (action != null) {
                action.onActivityResult(requestCode & 255, resultCode, data);
            }
        }
    }

    /**
     * The cursor moves to the end, so restored drafts continue where they stopped.
     */
    public void setInputText(String text) {
        this.editText.setText(text);
        this.editText.setSelection(text.length());
    }

    /**
     * Quick replies are loaded only when the result's level equals the stored session type for the
     * tag; results for other sessions are ignored.
     */
    public void onActionClicked(QuestionListResult action) {
        if (action.setLevel() == BotProductAdapter.getInstance().getSessionType(delegate.tag)) {
            adapter.setData(action.getQuestionContents());
        }
    }

    /**
     * Stores the packages under the tag, where hasEmojis reads them back.
     */
    @Override
    public void onItemsUpdated(List<StickerPanel> items) {
        BotProductAdapter.getInstance().setItems(delegate.tag, items);
    }

    @Override
    public void onDestroy() {

    }
}
