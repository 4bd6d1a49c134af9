package com.qiyukf.uikit.session.module.input;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.uikit.session.emoji.EmoticonSelectedListener;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.action.BaseAction;
import com.qiyukf.unicorn.bridge.ConfigOptions;
import com.qiyukf.unicorn.manager.ThemeManager;
import com.qiyukf.unicorn.protocol.MessageProtocol.Custom.StickerAttachment;
import com.qiyukf.unicorn.session.SessionHelper;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.widget.StylableTextView;

import java.io.File;
import java.util.List;

import app.im.sdk.SdkContext;
import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.media.record.AudioRecordCallback;
import app.im.sdk.msg.media.record.RecordType;
import com.qiyukf.unicorn.files.MessageBuilder;
import app.im.sdk.msg.model.attachment.AudioAttachment;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.sdk.msg.model.constant.MsgType;
import app.im.sdk.msg.model.constant.SessionType;
import app.im.sdk.util.StringUtil;
import app.im.sdk.util.TimeUtil;
import app.im.ui.session.module.Container;
import app.im.ui.session.reply.ReplyViewHelper;

public class InputPanel implements AudioRecordCallback, EmoticonSelectedListener {

    private static final String TAG = "InputPanel";

    private static final int MAX_COUNT = 60;

    private Container delegate;

    // input bar
    private ImageView actionListTriggerButton;
    private LinearLayout mReplyLayout;
    private ImageView mVoiceButton;
    private View emojiButton2;
    private EditText editText;
    private StylableTextView sendButton;
    private LinearLayout bottomLayout;
    private ImageView mImageButton;
    private TextView mEmptyHint;

    private EmoticonPickerView emoticonPicker;
    private BottomLayoutHelper emojiView;

    private View rootView;
    private Handler handler;
    private Session configProvider;

    private boolean isSendable = false;
    private IMMessage currentMessage = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setInputMode(boolean isOnline) {
        isSendable = isOnline;
        updateCancelState(true);
        getStatus();
        emojiView.showTextInput(false);
        if (isOnline) {
            ConfigOptions config = BotProductAdapter.getConfig().inputOptions;
            boolean showImageVideoInput = config != null && config.showActionPanel;
            // The send button and the action trigger are mutually exclusive, both keyed on
            // showActionPanel. With a null config, the trigger is hidden, the send button and
            // switch layout are shown.
            if (showImageVideoInput) {
                actionListTriggerButton.setImageResource(R.color.ysf_transparent_color);
                actionListTriggerButton.setBackgroundResource(R.drawable.ysf_ic_input_bottom_img_and_video);
            }
            rootView.findViewById(R.id_2.switchLayout).setVisibility(config != null && config.hideSwitchLayout ? View.GONE : View.VISIBLE);
            emojiButton2.setVisibility(View.GONE);
            actionListTriggerButton.setVisibility(config != null && config.showActionPanel ? View.VISIBLE : View.GONE);
            sendButton.setVisibility(config != null && config.showActionPanel ? View.GONE : View.VISIBLE);
            // The online branch returns early, so refreshViews runs only when offline.
            return;
        }
        refreshViews();
    }

    /**
     * 保存草稿
     */
    public void saveInputText() {
        // A recording still tied to progressSource is stopped before the draft text is read and
        // saved.
        if (progressSource != null) {
            stopRecording(true);
        }
        SessionHelper.saveDraft(delegate.sessionId, editText.getText().toString());
        // The pending title-restore task is dropped so it cannot fire after the draft is saved.
        handler.removeCallbacks(restoreTitleTask);
    }

    public void showMessages(List<? extends BaseAction> messages, boolean isScrollToBottom) {
        // Actions are left unchanged when scrolling to bottom while the theme session is empty.
        if (isScrollToBottom && ThemeManager.getSession().isEmpty()) {
            return;
        }
        configProvider.updateActions(messages);
    }

    /**
     * 横竖屏切换
     */
    public void updateLayoutForOrientation(Configuration newConfig) {
        if (emojiView != null) {
            emojiView.onConfigurationChanged(newConfig);
        }

        // Padding is adjusted only when a navigation bar is enabled. Landscape pads both sides by
        // the status bar height, and portrait clears it.
        if (!ScreenUtils.isNavigationBarEnabled()) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomLayout.setPadding(ScreenUtils.getStatusBarHeight(), 0, ScreenUtils.getStatusBarHeight(), 0);
        } else {
            bottomLayout.setPadding(0, 0, 0, 0);
        }
    }

    public void setReplyMessage(IMMessage message) {
        mReplyLayout.setVisibility(View.VISIBLE);
        currentMessage = message;
        ReplyViewHelper.showReply(delegate.activity, ReplyViewHelper.getReplyTitle(message), ReplyViewHelper.getReplyContent(message), mEmptyHint, mVoiceButton);
        // Switches to text input and refreshes the send button, so the reply can be typed and sent
        // right away.
        emojiView.showTextInput(true);
        updateSendButtonState();
    }

    @Override
    public void onRecordFinished(File file, long duration, RecordType recordType) {
        // Stops amplitude updates, so none arrive after the file is handed over.
        mainHandler.removeCallbacks(amplitudeUpdater);
        getStatus();
        Container container = delegate;
        String sessionId = container.sessionId;
        SessionType sessionType = container.sessionType;
        // The flag is captured when recording finishes, so a later setInputMode call does not
        // change this message's attachment.
        boolean isSendable2 = isSendable;

        IMMessageImpl audioMessage = new IMMessageImpl();
        audioMessage.setUuid(StringUtil.createUuid());
        audioMessage.setSessionId(sessionId);
        audioMessage.setFromAccount(SdkContext.getAccount());
        audioMessage.setDirect(Direction.Out);
        audioMessage.setStatus(MsgStatus.sending);
        audioMessage.setSessionType(sessionType);
        audioMessage.setTime(TimeUtil.currentTime());
        audioMessage.setMsgType(MsgType.audio.getValue());
        //发送音频
        AudioAttachment audio = new AudioAttachment();
        audio.setPath(file.getPath());
        audio.setSize(file.length());
        // 录制时间，不足 1 秒按 1 秒计
        audio.setDuration(duration <= 0 || duration >= 1 * 1000L ? duration : 1 * 1000L);
        audio.setSendable(isSendable2);
        audio.setExtension(StringUtil.getExtension(file.getName()));
        audioMessage.setAttachment(audio);
        delegate.proxy.sendMessage(audioMessage, false);
    }

    @Override
    public void onRecordStatusChanged(int voiceFrequency) {
        getStatus();
        progressSource.complete(true, voiceFrequency);
        mainHandler.removeCallbacks(amplitudeUpdater);
    }

    @Override
    public void onCustomTextSent(String obj, String content) {
        StickerAttachment attachment = StickerAttachment.create(content, obj);
        // Stickers always go out as SessionType.Ysf, whatever sessionType the container holds.
        IMMessage message = MessageBuilder.createCustomMessage(delegate.sessionId, SessionType.Ysf, attachment);
        message.setContent(attachment.getContent());
        delegate.proxy.sendMessage(message, false);
    }

    //屏幕的底部是否存在展示的内容
    public boolean isPanelShowing() {
        View view = emojiView.getActionsLayout();
        // This method has a side effect. emojiView is reset on every call, even when nothing is
        // showing, and the returned flag reflects the state from before the reset.
        boolean isViewShow = (emoticonPicker != null && emoticonPicker.getVisibility() == View.VISIBLE) || (view != null && view.getVisibility() == View.VISIBLE);
        emojiView.reset();//重置一下
        return isViewShow;
    }
}
