package com.qiyukf.uikit.session.module.input;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.uikit.session.emoji.EmoticonSelectListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.api.event.PermissionEvent;
import com.qiyukf.unicorn.files.AudioUtils;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.chattheme.PermissionConstants;
import com.qiyukf.unicorn.theme.ThemeManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import sdk.base.common.feature.audio.record.AudioFormat;
import sdk.base.common.feature.audio.record.AudioRecordCallback;
import sdk.base.common.feature.audio.record.AudioRecorder;
import com.qiyukf.unicorn.files.MessageBuilder;
import sdk.base.common.feature.message.MsgConstants;
import sdk.base.common.util.BaseNode;
import sdk.base.log.impl.base.LogUtil;
import sdk.base.session.module.InputOptions;
import sdk.base.session.module.base.Container;

/**
 * Input panel that also receives audio recording callbacks and emoticon selections.
 */
public class InputPanel implements AudioRecordCallback, EmoticonSelectListener {
    private static final String TAG = "InputPanel";
    private LinearLayout mReplyLayout;
    private Container delegate;

    private View rootView;
    private ImageView mImageButton;

    private View audioButton;
    private TextView audioRecordButton;
    private EditText editText;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private IMMessage currentMessage = null;
    private Handler handler;

    private List<BaseAction> actions;

    private int currentMode = 0;

    private InputOptions currentAction;

    private LinearLayout bottomLayout;

    /**
     * True only when custom parses and its "reminder" value equals 1; null, unparseable input or
     * any exception while reading gives false.
     */
    private boolean isUrgeOpen(String custom) {
        if (custom != null && BaseNode.getLength(custom) != null) {
            JSONObject object = BaseNode.getLength(custom);
            boolean isOpenUrge = false;
            try {
                isOpenUrge = 1 == BaseNode.SCOPE_ALL(object, "reminder");
            } catch (Exception e) {
                LogUtil.e(TAG, "getIsOpenUrge is error", e);
                return false;
            }
            return isOpenUrge;
        }
        return false;
    }

    public InputPanel(Container activity, View rootView, InputOptions action) {
        this.delegate = activity;
        this.rootView = rootView;
        this.actions = getActionList2();
        this.handler = new Handler();
        this.currentAction = action;
        // A nonzero intOption03 from the options wins; otherwise a customized theme supplies the
        // color, else the mode stays 0. Color.parseColor throws IllegalArgumentException on an
        // unparseable color string.
        if (action != null && action.intOption03 != 0) {
            this.currentMode = action.intOption03;
        } else {
            if (ThemeManager.getTheme().isCustomized()) {
                this.currentMode = Color.parseColor(ThemeManager.getTheme().getInputTheme().getConfig().getColor());
            }
        }
        // Runs last so every field set above is assigned before views are built.
        init();
    }

    // Treats a touch left, right or more than 40px above the view as outside
    private static boolean isTouchOutside(View view, MotionEvent motionEvent) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen location is compared with raw coordinates because both are screen-relative; a
        // touch below the view never counts as outside.
        if (motionEvent.getRawX() < location[0] || motionEvent.getRawX() > location[0] + view.getWidth()
                || motionEvent.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    private void hideAudioButton() {
        audioButton.setVisibility(View.GONE);
    }

    private void sendText(String text) {
        IMMessage textMessage = MessageBuilder.createTextMessage(delegate.sessionId, delegate.handler, text);
        textMessage.setStatus(MsgConstants.MsgStatusEnum.fail);
        Map<String, Object> param = textMessage.getRemoteExtension();
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("text_msg_touch_is_ban_tag", Boolean.TRUE);
        textMessage.setLocalExtension(param);
        delegate.proxy.dispatchMessage(textMessage, true, true);
        // Input is cleared only after the message has been dispatched.
        editText.setText("");
    }

    private void updateEditTextColors() {
        editText.setHintTextColor(Color.parseColor(ThemeManager.getTheme().getInputTheme().getConfig().getHintColor()));
        editText.setTextColor(Color.parseColor(ThemeManager.getTheme().getInputTheme().getConfig().getTextColor()));
    }

    private void initProgressSource() {
        if (progressSource == null) {
            // Created once and reused; this panel receives its recording callbacks.
            progressSource = new AudioRecorder(delegate.activity, AudioFormat.AAC, 60, this);
        }
    }

    private void removeMessage(IMMessage message) {
        if (delegate.proxy.getSessionType(message, false)) {
            editText.setText("");
            // The reply bar is hidden only when a reply target was set, and that target is dropped
            // with it.
            if (currentMessage != null) {
                mReplyLayout.setVisibility(View.GONE);
                currentMessage = null;
            }
        }
    }

    private void onAudioSelected(final EventHandler eventHandler, final PermissionEvent.EventInfoKeys key) {
        PermissionHelper.getInstance(delegate.delegate).requestPermission(PermissionConstants.RECORD_AUDIO).check(new PermissionHelper.AbortableCallback() {
            @Override
            public void onRequest() {
                // Toast appears when there is no handler or its check returns false.
                if (eventHandler == null || !eventHandler.check(delegate.delegate.getContext(), key)) {
                    AudioUtils.showToast(R.string.ysf_no_permission_send_audio);
                }
            }

            @Override
            public void onAbort() {
                if (eventHandler != null) {
                    eventHandler.release(delegate.delegate.getContext(), key);
                }
            }
        }).execute();
    }

    private void init() {
        // Views must exist before they are refreshed and before listeners and touch handling
        // attach to them.
        initViews();
        refreshViews();
        initClickListeners();
        setupEditText();
        setupRecordTouch();
        updateSendButtonState();
        setBackKeyListener();
        for (int i = 0; i < actions.size(); ++i) {
            BaseAction action = actions.get(i);
            // Each action's request code index is its list position, so indices stay distinct
            // within this panel.
            action.setRequestCodeIndex(i);
            action.setHost(delegate);
        }
    }
}
