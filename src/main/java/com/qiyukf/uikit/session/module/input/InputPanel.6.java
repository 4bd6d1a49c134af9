package com.qiyukf.uikit.session.module.input;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui.common.core.adapter.BotProductAdapter;
import com.qiyukf.unicorn.files.MessageBuilder;
import app.ui.route.model.InputActionOptions;
import app.ui.route.model.bridge.BaseAction;
import app.ui.route.model.helper.MessageHelper;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.session.emoji.EmojiPanel;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SessionHelper;
import com.qiyukf.unicorn.cache.SessionCache;
import com.qiyukf.unicorn.files.MentionHelper;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.files.ToastUtil;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.theme.DrawableHelper;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.widget.StylableTextView;
import java.util.List;

public class InputPanel
        implements BotProductAdapter.Listener,
        EmojiPanel {

    private static final int MAX_COUNT = 60;

    private BaseAction delegate;
    private InputActionOptions currentAction;

    private EditText editText;
    private TextView audioRecordButton;
    private ViewGroup amplitudePanel;
    private TextView hintLabel;
    private View audioButton;
    private View recordCancelLayout;

    private View panelContainer;

    private View emojiButton2;

    private StylableTextView sendButton;
    private ImageView actionListTriggerButton;
    private View audioMessageButton;
    private ImageView closeButton;

    private long lastTime;
    private ImageView mImageButton;

    private Message2 currentMessage = null;

    private void showVoiceView() {
        this.audioButton.setVisibility(View.VISIBLE);
    }

    private void updateRecordBackground(boolean isRecording) {
        // The background changes only with the theme on. While recording, the second color is
        // fully transparent instead of the theme background.
        if (ThemeManager.getInstance().isEnabled()) {
            audioRecordButton.setBackground(
                    isRecording ? DrawableHelper.getDrawable(ThemeManager.getInstance()
                            .getColor().resolveColor().getBackgroundColor(), "#00000000", 100) :
                            DrawableHelper.getDrawable(ThemeManager.getInstance()
                                    .getColor().resolveColor().getBackgroundColor(),
                                    ThemeManager.getInstance()
                                            .getColor().resolveColor().getBackgroundColor(), 100));
        }
    }


    private void onRecordStart(boolean delete) {
        this.delegate.activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressSource.setRecording(delete);
        audioRecordButton.setText(R.string.ysf_audio_record_touch_to_record);
        updateRecordBackground(true);
    }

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

            // After 50 s of recording (50000 ms since lastTime), the hint label replaces the
            // amplitude panel. Before that the amplitude panel shows.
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

        // The tip's second flag turns true once 59 s have passed, e.g. 59.5 s gives true and 40 s
        // gives false.
        boolean shortTime = System.currentTimeMillis() - lastTime < 59000;
        updateRecordTip(cancel, !shortTime);
    }

    private void sendTextMessage() {
        final String text = editText.getText().toString().trim();

        // When the enabled holder reports it handled the text, nothing else here runs and no
        // message is built or sent.
        if (AppContextHolder.getInstance().isEnabled()) {
            if (AppContextHolder.getInstance().sendText(text)) {
                return;
            }
        }

        List<String> content = MentionHelper.parse(text);

        Message2 customMessage;
        if (currentMessage != null) {
            //要发送的自定义消息内容
            CustomAttachment customAttachment = new CustomAttachment();
            long sessionId = 0;
            try {
                // A key such as "123#abc" yields session id 123 from the part before the first
                // '#'. Without '#', the id comes from the "sessionid" remote extension. Any parse
                // or cast failure leaves it at 0.
                if (currentMessage.getSessionKey().contains("#")) {
                    sessionId = Long
                            .parseLong(
                                    currentMessage.getSessionKey().substring(0, currentMessage.getSessionKey().indexOf('#')));
                } else {
                    sessionId = (long) currentMessage.getRemoteExtension().get("sessionid");
                }
            } catch (Exception e) {
                // 解析失败时 sessionId 保持为 0
            }
            // The name always carries an id prefix. A key that already has '#' is kept as is,
            // otherwise the id is prepended, e.g. id 7 and key "abc" give "7#abc", or "0#abc" if
            // parsing failed.
            if (currentMessage.getSessionKey().contains("#")) {
                customAttachment.setName(currentMessage.getSessionKey());
            } else {
                customAttachment.setName(sessionId + "#" + currentMessage.getSessionKey());
            }

            customAttachment.setRequestCodeIndex(sessionId);
            customAttachment.sendText();
            customAttachment.sendCommand(text);
            customAttachment.sendText(
                    SessionHelper.getInstance().getShopInfo(delegate.tag));
            customAttachment.dispatchMessage(
                    MessageHelper.getProductInfo(currentMessage)
            );
            customAttachment.updateInputState(
                    MessageHelper.sendMessage(currentMessage)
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

        // The mention path applies only when the session allows it, the trimmed text is not empty
        // and at least one mention was parsed. Otherwise the built message is sent.
        if (SessionHelper.getInstance().getSessionInfo(delegate.tag).isEnabled()
                && content.size() > 0 && !TextUtils.isEmpty(text)) {
            // When every parsed mention matches the session's list, the text goes out through
            // sendText and the custom message built above is not used.
            if (allHostsMatch(content,
                    SessionHelper.getInstance()
                            .getSessionInfo(delegate.tag)
                            .getMentions())) {
                SessionHelper.getInstance();
                // A cached session key marked unavailable blocks sending. Only a toast is shown.
                if (SessionCache.getSessionKey(delegate.tag) != null) {
                    SessionHelper.getInstance();
                    if (!SessionCache.isAvailable(delegate.tag)) {
                        ToastUtil.showToast(R.string.ysf_group_status_toast);
                        return;
                    }
                }
                sendText(text);
                return;
            }
            sendMessage(customMessage);
            return;
        }
        sendMessage(customMessage);
    }

    private void refreshInputButtons() {
        // With the theme on, the trigger button is styled from theme colors and the method returns
        // early, so the per-action icons below are never applied.
        if (ThemeManager.getInstance().isEnabled()
                && ThemeManager.getInstance().getColor() != null) {
            String title = ThemeManager.getInstance().getColor().getTitle();
            actionListTriggerButton.setImageResource(R.drawable.ysf_ic_tigger_btn_transparent);
            GradientDrawable background = new GradientDrawable();
            // An empty title leaves the background as a plain GradientDrawable with no color or
            // rounded corners.
            if (!TextUtils.isEmpty(title)) {
                background.setColor(Color.parseColor(title));
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(ScreenUtils.dpToPx(50.0F));
            }
            actionListTriggerButton.setBackground(background);
            // Color.parseColor throws IllegalArgumentException if the theme's edit-text color
            // string is not a valid color.
            actionListTriggerButton.getDrawable()
                    .setColorFilter(Color.parseColor(
                            ThemeManager.getInstance().getColor().resolveColor().getEditTextColor()),
                            PorterDuff.Mode.SRC_IN);
            return;
        } else {
            actionListTriggerButton.setBackgroundResource(R.drawable.ysf_ic_input_bottom_img_and_video);
        }

        // Without an action there are no custom icons, so the default backgrounds set elsewhere
        // stay.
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

    private void setBackKeyListener() {
        this.editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back key-up is consumed only while a panel is showing. Otherwise it passes on to
                // the default handling.
                return event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK &&
                        InputPanel.this.isPanelShowing();
            }
        });
    }

    private void initClickListeners() {
        // All of these views share one click listener, which tells them apart by the view it
        // receives.
        this.mImageButton.setOnClickListener(clickListener);
        this.audioMessageButton.setOnClickListener(clickListener);
        this.emojiButton2.setOnClickListener(clickListener);
        this.sendButton.setOnClickListener(clickListener);
        this.actionListTriggerButton.setOnClickListener(clickListener);
        this.editText.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

}
