/*
 * Renders one voice message either as an audio bubble, whose width depends on the clip length, or
 * as a text bubble once the attachment carries translated text. bindContentView picks the mode
 * through setTexts and then styles whichever views are visible. setStatus drives the progress bar,
 * alert button and read label from the message status. Playback runs through the instance from
 * AudioPlayerHelper.getInstance(): onMissingOptionsCheck starts it, and updateAudio registers
 * audioCallback on it. That callback starts or stops the frame animation only for this holder's
 * message, and onRecycle and onDestroy stop playback for it before the base cleanup runs.
 */
package app.core.uikit.session.viewholder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.u5222u7354u7812u4f67u9c11u5a6bu9bf5_2;
import com.qiyukf.unicorn.files.u92adu9989u6033u847cu588cu6266;

import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.session.sdk.msg.constant.AttachStatusEnum;
import app.im.session.util.TimeUtil;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.media.upload.file.chat.attachment.Call;
import app.core.uikit.common.media.audio.BaseAudioControl;
import app.core.uikit.common.media.audio.Playable;
import app.core.uikit.session.audio.AudioMessagePlayable;
import app.core.uikit.session.audio.AudioPlayerHelper;
import app.message.session.viewholder.widget.FileUtils;
import app.message.session.viewholder.widget.TextLinkHelper;

public class AbortableCallback extends MsgViewHolderBase {

    /**
     * 常量
     */
    private static final int MAX_SECONDS = 120;

    private static final int DEFAULT_TIMEOUT = 500;

    /**
     * 控件
     */
    private ImageView playingAnimation;
    /**
     * Audio bubble container bound from message_item_audio_container; its width follows the clip
     * duration, and its visibility decides whether onMissingOptionsCheck plays anything.
     */
    private View ready;
    /**
     * Bound from message_item_audio_unread_indicator; updateStatusVisibility shows it only in the
     * isMe, transferred, not-read case, and requesting playback of a non-read message hides it.
     */
    private View player;
    /**
     * Duration label bound from message_item_audio_duration; it holds text such as 7" or stays
     * empty when the second count is negative.
     */
    private TextView enabled;
    /**
     * Shows the translated content and is visible only after setTexts(true).
     */
    private TextView bodyText;

    /**
     * 发送中时置为 true，发送失败时只提示一次转文字失败
     */
    private boolean isSelected;

    /**
     * Fetched in inflateViews; every play, stop and callback registration in this class goes
     * through it.
     */
    private AudioPlayerHelper audioPlayer;


    /**
     * 播放的回调
     */
    private BaseAudioControl.AudioPlayerCallback audioCallback = new BaseAudioControl.AudioPlayerCallback() {
        // Each event passes through icon() first, so play or stop events for another message leave
        // this holder's animation alone.
        @Override
        public void onPlay(Playable playable) {
            if (icon(playable)) {
                startAnimation();
            }
        }

        @Override
        public void onStop(Playable playable) {
            // On stop, the label is reset from the playable's own duration and the animation is
            // parked on its last frame.
            if (icon(playable)) {
                updateDuration(playable.getDuration());
                stopAnimation();
            }
        }

        @Override
        public void onProgress(Playable playable, long progress) {
        }
    };

    /**
     * 私有方法
     */

    private boolean matchesExtension(AudioPlayerHelper control, IMMessage message) {
        // A null playing audio yields false instead of a dereference; otherwise the playing audio
        // decides equality itself through isMessageEqual.
        return control.getPlayingAudio() != null && control.getPlayingAudio().isMessageEqual(message);
    }

    private boolean icon(Playable playable) {
        // Compares with == against the bound message, so only the very same IMMessage object
        // matches, unlike the isMessageEqual check in matchesExtension.
        return playable instanceof AudioMessagePlayable
                && ((AudioMessagePlayable) playable).getMessage() == message;
    }

    private void updateDuration(long milliseconds) {
        long seconds = TimeUtil.getSecondsByMilliseconds(milliseconds);
        // A negative second count clears the label; for example, 12 seconds shows 12".
        if (seconds >= 0) {
            enabled.setText(seconds + "\"");
        } else {
            enabled.setText("");
        }
    }

    private void updateWidth(long milliseconds) {
        long seconds = TimeUtil.getSecondsByMilliseconds(milliseconds);
        // The width is recomputed on every bind because the same view is reused for clips of
        // different lengths.
        int width = computeWidth(seconds, MAX_SECONDS);

        ViewGroup.LayoutParams lp = ready.getLayoutParams();
        lp.width = width;
        ready.setLayoutParams(lp);
    }

    private int computeWidth(long duration, int maxDuration) {
        // The minimum width is 0.1875 times the static value and the maximum is 0.6 times it; with
        // a value of 1000 these are 187 and 600.
        int minWidth = id();
        int maxWidth = getMaxWidth();
        int width;

        if (duration <= 0) {
            width = minWidth;
        } else if (duration > 0 && duration <= maxDuration) {
            // The arctangent rises fast for short clips and then flattens. With min 187 and max
            // 600, a 10 s clip gives atan(1)·2/π = 0.5, so the width is 187 + 413·0.5 = 393. A 120
            // s clip gives about 0.947, which is roughly 578. Clips longer than maxDuration take
            // maxWidth directly.
            width = (int)(minWidth + (maxWidth - minWidth) * (2.0 / Math.PI) * Math.atan(duration / 10.0));
        } else {
            width = maxWidth;
        }

        // This clamp keeps the result inside [minWidth, maxWidth] whatever the branch produced.
        if (width < minWidth) {
            return minWidth;
        }
        return width > maxWidth ? maxWidth : width;
    }

    private CharSequence getText() {
        // The translated text is first turned into a SpannableString by the static call and then
        // passed through TextLinkHelper.sendCommand before it is set on bodyText.
        SpannableString text = com.qiyukf.uikit.session.emoji.u5b4eu9246u885au650fu85fdu8bb6.塱悀郩勵壈暠桕刴沵丞(context,
                ((AudioAttachment) message.getAttachment()).getText());
        return TextLinkHelper.sendCommand(context, text);
    }

    private void updateTextSize() {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 config = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        // With no config, or a size of zero or less, the layout's size stays. A positive value
        // goes to setTextSize(float), which Android reads as scaled pixels.
        if (config != null) {
            float textSize = config.蔓訂耄霥嫺嫙傋罈黖踢;
            if (textSize > 0) {
                bodyText.setTextSize(textSize);
            }
        }
    }

    private int getTextColor() {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 config = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (config != null) {
            // A config color of 0 (Color.TRANSPARENT) counts as unset. The code then uses the
            // parsed color string when the static check passes, and black otherwise.
            int textColor = config.煁篪;
            if (textColor != Color.TRANSPARENT) {
                return textColor;
            }
        }

        if (com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().孎鉆衚攏藽讶()) {
            return Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦()
                    .棺寫嫈钹錛转萨雽劅赁托().僆驥聫().岽牕给枍酤());
        }
        return Color.BLACK;
    }

    private int getTextColorRight() {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 config = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (config != null) {
            // Uses the same three-step fallback as getTextColor, but ends in white instead of
            // black.
            int textColorIn = config.伝毟辨階裋娾恸鷽脼烊若;
            if (textColorIn != Color.TRANSPARENT) {
                return textColorIn;
            }
        }

        if (com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().孎鉆衚攏藽讶()) {
            return Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦()
                    .棺寫嫈钹錛转萨雽劅赁托().僆驥聫().孎鉆衚攏藽讶());
        }
        return Color.WHITE;
    }

    private int getTextColorLink(TextView bodyTextView) {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 option = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (option != null) {
            // The config holds separate link colors for each side, chosen by isMe(); a value of 0
            // means unset for either side.
            if (isMe()) {
                int textColor = option.剱仦菸醸搦娖哳敽詆鈄;
                if (textColor != Color.TRANSPARENT) {
                    return textColor;
                }
            }

            if (!isMe()) {
                int textColor = option.谱崷雳沂;
                if (textColor != Color.TRANSPARENT) {
                    return textColor;
                }
            }
        }

        int textColor = bodyTextView.getCurrentTextColor();
        // Alpha is ignored when checking the current color. Opaque black 0xFF000000 masks to 0 and
        // falls through to the blue link resource, while 0xFF333333 is kept.
        if ((textColor & 0x00ffffff) != 0) {
            return textColor;
        }

        return bodyTextView.getContext().getResources().getColor(R.color.ysf_text_link_color_blue);
    }

    private void updateText() {
        // The order is background, side styling call, text color, then size. Because setTextColor
        // runs after the styling call, its color is the one left on the view.
        if (isMe()) {
            bodyText.setBackgroundResource(getLeftBg());

            com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().噗趱敼損哳(bodyText);

            bodyText.setTextColor(getTextColor());
        } else {
            bodyText.setBackgroundResource(getBubbleBg());

            com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().溌錌婳儷藔堫滷鯺钠繰霐冔(bodyText);

            bodyText.setTextColor(getTextColorRight());
        }

        updateTextSize();
    }

    private void updateAudio() {
        // The duration is in milliseconds, which is what TimeUtil.getSecondsByMilliseconds expects
        // downstream.
        long duration = ((AudioAttachment) message.getAttachment()).getDuration();

        updateWidth(duration);

        // If this message is already playing when the view is rebound, the animation resumes
        // instead of showing a static duration label.
        if (!matchesExtension(audioPlayer, message)) {
            updateDuration(duration);
            stopAnimation();
        } else {
            startAnimation();
        }

        // Re-registered on every bind so that callback events keep reaching this holder while it
        // shows the current message.
        audioPlayer.setCallback(audioCallback);
    }

    private void updateStatusVisibility() {
        // Declared as Call but holding the AudioAttachment cast; getExistingFilePath is read
        // through it.
        Call attachment = (AudioAttachment) message.getAttachment();
        MsgStatus status = message.getStatus();
        AttachStatusEnum attachStatus = message.getDownloadStatus();

        // The alert button is only touched here when the attachment has no local file. Otherwise
        // it keeps whatever setStatus() set.
        if (TextUtils.isEmpty(attachment.getExistingFilePath())) {
            if (attachStatus != AttachStatusEnum.fail && status != MsgStatus.fail) {
                alertButton.setVisibility(View.GONE);
            } else {
                alertButton.setVisibility(View.VISIBLE);
            }
        }

        // The spinner shows while the message is sending or the attachment is still transferring.
        if (status != MsgStatus.sending
                && attachStatus != AttachStatusEnum.transferring) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        if (isMe() && attachStatus == AttachStatusEnum.transferred && status != MsgStatus.read) {
            player.setVisibility(View.VISIBLE);
        } else {
            player.setVisibility(View.GONE);
        }
    }

    private int getAnimationLeft() {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 config = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (config != null) {
            int res = config.醻凵渽鏖鞭邋锎;
            // Only positive resource ids from the config are used; 0 or a negative value selects
            // the bundled animation list.
            if(res > 0) {
                return res;
            }
        }

        return R.drawable.ysf_audio_animation_list_left;
    }

    private int getAnimationRight() {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 config = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (config != null) {
            int res = config.鰁街唶惘找蔟姐硋貐偿;
            if(res > 0) {
                return res;
            }
        }

        return R.drawable.ysf_audio_animation_list_right;
    }

    private int getBubbleBg() {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 config = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (config != null) {
            int bgRes = config.僆驥聫;
            if(bgRes > 0) {
                return bgRes;
            }
        }

        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }

    private int getLeftBg() {
        u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 config = com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.挪匋儡濧鑰坜獙穃琧暩().鴬汘敠摇酙饕篅垔寏髱挷;
        if (config != null) {
            int bgRes = config.笋鴎棓;
            if(bgRes > 0) {
                return bgRes;
            }
        }

        return R.drawable.ysf_msg_back_left_selector;
    }

    private static int id() {
        // Cast to int after scaling, so fractional pixels are dropped; this value is the floor
        // that computeWidth clamps to.
        return  (int)(u92adu9989u6033u847cu588cu6266.孎鉆衚攏藽讶() * 0.1875);
    }

    private static int getMaxWidth() {
        return (int)(u92adu9989u6033u847cu588cu6266.孎鉆衚攏藽讶() * 0.6);
    }

    /**
     * 加载布局
     */
    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_audio;
    }

    /**
     * 生命周期回调
     */
    @Override
    protected void inflateViews() {
        // These views must be bound before bindContentView, setStatus or the callback run, because
        // the update methods dereference them without null checks.
        enabled = (TextView) findViewById(R.id.message_item_audio_duration);
        ready = findViewById(R.id.message_item_audio_container);
        player = findViewById(R.id.message_item_audio_unread_indicator);
        playingAnimation = (ImageView) findViewById(R.id.message_item_audio_playing_animation);
        bodyText = (TextView) findViewById(R.id.nim_message_item_text_body);

        audioPlayer = AudioPlayerHelper.getInstance();
    }

    @Override
    protected void bindContentView() {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();

        // Text mode needs both the translate flag and non-null text. A set flag with null text
        // still renders the audio bubble.
        boolean textChanged = attachment.isTranslateToText() && attachment.getText() != null;

        if (textChanged) {
            setTexts(true);

            updateText();

            bodyText.setText(getText());
            bodyText.setLinkTextColor(getTextColorLink(bodyText));
            bodyText.setOnTouchListener(FileUtils.createTouchListener());
        } else {
            setTexts(false);

            // updateBubble runs before updateStatusVisibility, so the status rules decide the
            // final visibility of the unread indicator after the bubble styling.
            updateBubble();
            updateStatusVisibility();
            updateAudio();
        }
    }

    /**
     * 根据消息状态更新进度、重发按钮和已读未读提示
     */
    @Override
    protected void setStatus() {
        MsgStatus status = message.getStatus();
        switch (status) {
            case fail:
                progressBar.setVisibility(View.GONE);
                alertButton.setVisibility(View.VISIBLE);
                // The failed-translation toast fires only if this holder saw the sending state
                // first. Clearing isSelected keeps a later bind in the fail state silent.
                if (((AudioAttachment) message.getAttachment()).isTranslateToText() && isSelected) {
                    com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u714bu6268u561bu8213u77c5.溌錌婳儷藔堫滷鯺钠繰霐冔(R.string.ysf_audio_translate_to_text_failed);
                    isSelected = false;
                }
                break;
            case sending:
                progressBar.setVisibility(View.VISIBLE);
                alertButton.setVisibility(View.GONE);
                isSelected = true;
                // Returns early, so readLabel keeps whatever state it had while the message is
                // sending.
                return;
            case unread:
                // The read label appears only when the per-session lookup returns an object whose
                // value equals "1". The lookup is called twice: once for the null check and once
                // for the value.
                if (com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.撎钒()
                        .秌頖臐圖燶鰅吧瘹(message.getSessionId()) != null && "1"
                        .equals(com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.撎钒()
                        .秌頖臐圖燶鰅吧瘹(message.getSessionId())
                        .溌錌婳儷藔堫滷鯺钠繰霐冔())) {
                    progressBar.setVisibility(View.GONE);
                    alertButton.setVisibility(View.GONE);
                    readLabel.setVisibility(View.VISIBLE);
                    readLabel.setText(R.string.ysf_message_unread);
                    if (com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().孎鉆衚攏藽讶()) {
                        readLabel.setTextColor(Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦()
                                .棺寫嫈钹錛转萨雽劅赁托().蝿挵臣擷犈()));
                        return;
                    }
                    readLabel.setTextColor(Color.rgb(51, 136, 255));
                    return;
                }
                // When that setting is absent, an unread message shows none of the three status
                // views.
                progressBar.setVisibility(View.GONE);
                alertButton.setVisibility(View.GONE);
                readLabel.setVisibility(View.GONE);
                return;
            case read:
                if (com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.撎钒()
                        .秌頖臐圖燶鰅吧瘹(message.getSessionId()) != null && "1"
                        .equals(com.qiyukf.unicorn.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.撎钒()
                        .秌頖臐圖燶鰅吧瘹(message.getSessionId())
                        .溌錌婳儷藔堫滷鯺钠繰霐冔())) {
                    progressBar.setVisibility(View.GONE);
                    alertButton.setVisibility(View.GONE);
                    readLabel.setVisibility(View.VISIBLE);
                    readLabel.setText(R.string.ysf_message_read);
                    if (com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().孎鉆衚攏藽讶()) {
                        readLabel.setTextColor(Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦()
                                .棺寫嫈钹錛转萨雽劅赁托().僆驥聫().噗趱敼損哳()));
                        return;
                    }
                    readLabel.setTextColor(Color.rgb(177, 177, 177));
                    return;
                }
                // In the read case without the setting, no view is changed, and all of them keep
                // their earlier state.
                break;
            default:
                progressBar.setVisibility(View.GONE);
                alertButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onMissingOptionsCheck() {
        // Playback needs the audio container to be visible and a player to exist, so in text mode
        // this method does nothing.
        if (ready.getVisibility() == View.VISIBLE && audioPlayer != null) {
            // Received messages need a transferred attachment before they can play. Otherwise a
            // toast is shown and playback is skipped.
            if (isMe()
                    && message.getDownloadStatus() != AttachStatusEnum.transferred) {
                com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u714bu6268u561bu8213u77c5.溌錌婳儷藔堫滷鯺钠繰霐冔(R.string.ysf_no_permission_audio_error);
                return;
            }

            // Requesting playback of a non-read message hides the indicator at once, without
            // waiting for a status change.
            if (message.getStatus() != MsgStatus.read) {
                player.setVisibility(View.GONE);
            }

            // 听筒模式用通话音频流 (0)，否则用媒体音频流 (3)
            int earPhoneModeEnable = com.qiyukf.unicorn.u5657u8db1u657cu640du54f3.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.袺瀨() ?
                    0 : 3;

            audioPlayer.play(message, earPhoneModeEnable);
            // The listener is attached only after play has been called, and it receives the
            // adapter and the message.
            audioPlayer.setOnPlayListener(true, adapter, message);
        }
    }

    @Override
    public void onRecycle() {
        // Stops playback for this callback and parks the animation before the base recycle, so a
        // reused holder does not keep animating for its old message.
        audioPlayer.stop(audioCallback);
        stopAnimation();
        super.onRecycle();
    }

    @Override
    public void onDestroy() {
        audioPlayer.stop(audioCallback);
        stopAnimation();
        super.onDestroy();
    }

    @Override
    protected int getRightBgResId() {
        // Returns 0, so no background id comes from these overrides; ready and bodyText get their
        // backgrounds directly in updateBubble and updateText.
        return 0;
    }

    @Override
    protected int getLeftBgResId() {
        return 0;
    }

    private void setTexts(boolean useOriginBg) {
        // Text mode hides both audio views. Audio mode shows the container and the indicator,
        // which updateBubble and updateStatusVisibility may hide again.
        if (useOriginBg) {
            bodyText.setVisibility(View.VISIBLE);
            ready.setVisibility(View.GONE);
            player.setVisibility(View.GONE);
        } else {
            bodyText.setVisibility(View.GONE);
            ready.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
        }
    }

    private void updateBubble() {
        if (isMe()) {
            setGravity(playingAnimation, 19);
            setGravity(enabled, 21);

            ready.setBackgroundResource(getLeftBg());

            com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().噗趱敼損哳(playingAnimation);

            // The animation background is tinted with SRC_IN, which replaces the drawable's colors
            // with the parsed color while keeping its alpha shape.
            playingAnimation.setBackgroundResource(getAnimationLeft());
            playingAnimation.getBackground().setColorFilter(
                    Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦()
                            .棺寫嫈钹錛转萨雽劅赁托().僆驥聫().岽牕给枍酤()), PorterDuff.Mode.SRC_IN);
            enabled.setTextColor(getTextColor());
        } else {
            setGravity(playingAnimation, 21);
            setGravity(enabled, 19);
            // Outgoing bubbles never show the unread indicator, even though setTexts(false) just
            // made it visible.
            player.setVisibility(View.GONE);

            ready.setBackgroundResource(getBubbleBg());

            com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().溌錌婳儷藔堫滷鯺钠繰霐冔(ready);

            playingAnimation.setBackgroundResource(getAnimationRight());
            playingAnimation.getBackground().setColorFilter(
                    Color.parseColor(com.qiyukf.unicorn.u6614u5349.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦()
                            .棺寫嫈钹錛转萨雽劅赁托().僆驥聫().孎鉆衚攏藽讶()), PorterDuff.Mode.SRC_IN);
            enabled.setTextColor(getTextColorRight());
        }
    }

    private void startAnimation() {
        // The background may be a config-supplied resource that is not an AnimationDrawable; in
        // that case starting and stopping do nothing.
        if (playingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) playingAnimation.getBackground();
            ad.start();
        }
    }

    private void stopAnimation() {
        if (playingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) playingAnimation.getBackground();
            ad.stop();
            // After stopping, the last frame is selected (index 2 in a three-frame list), so the
            // idle icon is always that frame rather than wherever playback stopped.
            ad.selectDrawable(ad.getNumberOfFrames() - 1);
        }
    }
}
