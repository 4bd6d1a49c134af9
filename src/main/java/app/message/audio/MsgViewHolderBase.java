/*
 * Binds one chat message to a shared item layout. initViews looks up the fixed views, inflates the
 * subclass body into the content container and calls setupBody. setMessage then stores the message
 * and runs a fixed sequence of update steps before handing off to setupContent. Every step reads
 * the current message in setLevel, so setMessage must run before any click or refresh path uses
 * it. Later steps override earlier ones: trash tips can hide the read label set by send status,
 * style options can hide portraits shown by head binding, and recall state sets the final
 * transparency.
 */
package app.message.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.common.ui.MsgContainerLayout;
import com.qiyukf.uikit.common.ui.imageview.HeadImageView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.RichTextAttachment;
import com.qiyukf.unicorn.bridge.AudioConfig;
import com.qiyukf.unicorn.files.MessageAuditUtils;
import com.qiyukf.unicorn.files.Payload;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;

import app.message.core.AppContext;
import app.cache.userinfo.IMMessageImpl;
import app.im.session.MixPushTypes.ServiceLocator;
import app.im.session.sdk.msg.constant.AttachStatusEnum;
import app.im.session.model.attachment.base.BaseAttachment;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgType;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.message.core.msg.user.model.Call;
import app.media.picker.GlobalState;
import app.message.ui.common.adapter.AbortableCallback;
import app.message.ui.msg.list.adapter.Callback;
import im.sdk.common.log.impl.Logger;

/**
 * 消息项基类
 */
public abstract class MsgViewHolderBase extends AbortableCallback {


    private static final String TAG = "MsgViewHolderBase";
    /**
     * Quick-reply container, shown only when isNormalQuick returns true and handed to subclasses
     * through getExtensionLayout.
     */
    private LinearLayout extension;
    /**
     * Left portrait. Together with fileSize, the right portrait, it is picked as the sender-side
     * portrait in bindHeadImage depending on direction.
     */
    private HeadImageView level;
    /**
     * Name label beside the left portrait, shown only for certain incoming senders.
     */
    private TextView getSortOrder;

    private HeadImageView fileSize;
    /**
     * Container that the subclass body is inflated into. It receives the bubble background, the
     * click and long-click listeners, and the recall dimming.
     */
    protected MsgContainerLayout muteMode;

    /**
     * Trash icon, paired with the tip text in size, both driven by the audit tip in
     * updateTrashTips.
     */
    private View setMuteMode;
    private TextView size;
    /**
     * Read/unread label. updateSendStatus sets it first, and updateTrashTips may hide it
     * afterwards.
     */
    protected TextView length;
    protected TextView path;
    protected TextView introduce;
    protected Button getPath;

    protected LinearLayout author;
    protected TagFlowLayout updatedAt;

    private LinearLayout setVolume;
    private TextView channel;
    private TextView url;

    /**
     * Failure mark, shown for failed sends. Clicking it goes to onContentClickRetry.
     */
    protected View position;
    protected ProgressBar setIntroduce;

    /**
     * Message currently bound. It stays null until setMessage first runs, and refresh relies on
     * that.
     */
    public Message2 setLevel;
    /**
     * Long-click listener for the content container, rebuilt on every bind.
     */
    protected View.OnLongClickListener setPath;

    @Override
    protected final int getLayoutId() {
        // Final so every subclass shares the same item frame and supplies only its body through
        // getBodyLayoutId.
        return R.layout.ysf_message_item;
    }

    protected abstract int getBodyLayoutId();

    protected abstract void setupBody();

    protected abstract void setupContent();

    @Override
    public final Callback getCallback() {
        // Casts the inherited field and throws ClassCastException if it holds anything other than
        // a Callback.
        return (Callback) icon;
    }


    protected boolean isFromOther() {
        // Only an incoming direction counts as the other side; every other direction is treated as
        // the user's own message.
        return setLevel.getDirect() == Direction.In;
    }

    @Override
    protected final void initViews() {
        this.introduce = (TextView) findViewById(R.id.ysf_message_item_time);
        this.level = (HeadImageView) findViewById(R.id.ysf_message_item_portrait_left);
        this.getSortOrder = (TextView) findViewById(R.id.ysf_message_item_left_name);
        this.fileSize = (HeadImageView) findViewById(R.id.ysf_message_item_portrait_right);
        this.position = findViewById(R.id.ysf_message_item_alert);
        this.setIntroduce = (ProgressBar) findViewById(R.id.ysf_message_item_progress);
        this.path = (TextView) findViewById(R.id.ysf_message_item_nickname);

        this.muteMode = (MsgContainerLayout) findViewById(R.id.ysf_message_item_content);
        this.muteMode.setDetachListener(this);

        this.setMuteMode = findViewById(R.id.ysf_message_item_trash_icon);
        this.size = (TextView) findViewById(R.id.ysf_message_item_trash_tips);
        this.length = (TextView) findViewById(R.id.tv_message_item_read_status);
        this.extension = (LinearLayout) findViewById(R.id.ysf_ll_message_item_quick_container);
        this.author = (LinearLayout) findViewById(R.id.ysf_ll_check_robot_answer_parent);
        this.updatedAt = (TagFlowLayout) findViewById(R.id.ysf_fl_check_robot_answer_tag);
        this.getPath = (Button) findViewById(R.id.ysf_btn_robot_answer_ok);

        this.setVolume = (LinearLayout) findViewById(R.id.ysf_message_item_withdrawal_ll);
        this.channel = (TextView) findViewById(R.id.ysf_message_item_withdrawal_tv);
        this.url = (TextView) findViewById(R.id.ysf_message_item_reedit_tv);

        // The body is inflated into the container before setupBody runs, so the subclass can
        // already find its own views there.
        View.inflate(this.name.getContext(), getBodyLayoutId(), this.muteMode);
        setupBody();

        // The dark theme recolors the name label once, when the views are created, not on each
        // bind.
        if (ThemeManager.getInstance().isDark()) {
            getSortOrder.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getColor()));
        }
    }

    private void updateTrashTips() {
        // The tip text shows whenever the audit tip is non-empty, but the trash icon also needs
        // the message to be rejected. In that case the read label is hidden too, overriding
        // updateSendStatus, which runs earlier in setMessage.
        String auditTip = MessageAuditUtils.getAuditTip(id, setLevel);
        setMuteMode.setVisibility(TextUtils.isEmpty(auditTip) || !MessageAuditUtils.isYidunRejected(setLevel) ? View.GONE : View.VISIBLE);
        size.setVisibility(TextUtils.isEmpty(auditTip) ? View.GONE : View.VISIBLE);
        size.setText(auditTip);
        if (!TextUtils.isEmpty(auditTip) && MessageAuditUtils.isYidunRejected(setLevel))
            length.setVisibility(View.GONE);
    }

    protected void updateReadStatus() {
        // Only a BaseAttachment attachment triggers the call; a null or other attachment leaves
        // this method with nothing to do.
        if (setLevel.getAttachment() != null && (setLevel.getAttachment() instanceof BaseAttachment)) {
            ServiceLocator.getService(app.media.upload.file.service.AbortableCallback.class).sendMessage(setLevel, true);
        }
    }

    /**
     * 根据消息状态显示发送进度、失败提示或已读/未读
     */
    protected void updateSendStatus() {
        // A subclass that turns status off gets all three indicators hidden, whatever the message
        // status is.
        if (!isShowStatus()) {
            setIntroduce.setVisibility(View.GONE);
            position.setVisibility(View.GONE);
            length.setVisibility(View.GONE);
            return;
        }
        MsgStatus status = setLevel.getStatus();
        switch (status) {
            case fail:
                setIntroduce.setVisibility(View.GONE);
                position.setVisibility(View.VISIBLE);
                length.setVisibility(View.GONE);
                return;
            case sending:
                setIntroduce.setVisibility(View.VISIBLE);
                position.setVisibility(View.GONE);
                length.setVisibility(View.GONE);
                return;
            case read:
                // The read and unread labels appear only when session info exists and its read
                // flag is "1". For example, a read message whose flag is "0" ends with all three
                // indicators hidden, the same as the default case.
                if (BotProductAdapter.getInstance().findSessionInfo(setLevel.getSessionId()) != null && "1"
                        .equals(BotProductAdapter.getInstance().findSessionInfo(setLevel.getSessionId()).getReadFlag())) {
                    setIntroduce.setVisibility(View.GONE);
                    position.setVisibility(View.GONE);
                    length.setVisibility(View.VISIBLE);
                    length.setText(R.string.ysf_message_read);
                    if (ThemeManager.getInstance().isDark()) {
                        length.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getColor()));
                        return;
                    }
                    // In the light theme the read label uses a fixed grey (177, 177, 177), while
                    // unread uses the blue resource below.
                    length.setTextColor(Color.rgb(177, 177, 177));
                    return;
                }
                setIntroduce.setVisibility(View.GONE);
                position.setVisibility(View.GONE);
                length.setVisibility(View.GONE);
                break;
            case unread:
                if (BotProductAdapter.getInstance().findSessionInfo(setLevel.getSessionId()) != null && "1"
                        .equals(BotProductAdapter.getInstance().findSessionInfo(setLevel.getSessionId()).getReadFlag())) {
                    setIntroduce.setVisibility(View.GONE);
                    position.setVisibility(View.GONE);
                    length.setVisibility(View.VISIBLE);
                    length.setText(R.string.ysf_message_unread);
                    if (ThemeManager.getInstance().isDark()) {
                        length.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getUnreadColor()));
                        return;
                    }
                    length.setTextColor(id.getResources().getColor(R.color.ysf_blue_337EFF));
                    return;
                }
                setIntroduce.setVisibility(View.GONE);
                position.setVisibility(View.GONE);
                length.setVisibility(View.GONE);
                return;
            default:
                setIntroduce.setVisibility(View.GONE);
                position.setVisibility(View.GONE);
                length.setVisibility(View.GONE);
                break;
        }
    }

    private void setupClickListeners() {
        if (getCallback().getListener() != null) {
            this.position.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContentClickRetry();
                }
            });
        }
        // A content click always delegates to onContentClick, which is an empty hook unless a
        // subclass overrides it.
        this.muteMode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onContentClick();
            }
        });

        // Avatar clicks on both portraits pass the context and the current message to the global
        // callback. Both are read through the outer instance when the click happens.
        if (GlobalState.getCallback() != null) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalState.getCallback().getAppContext(MsgViewHolderBase.this.id, MsgViewHolderBase.this.setLevel);

                }
            };

            this.level.setOnClickListener(clickListener);
            this.fileSize.setOnClickListener(clickListener);
        }
    }

    public void setViewAlpha(float alpha) {
        // Below API level M the alpha is left unchanged, so recalled messages are not dimmed
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            muteMode.setAlpha(alpha);
            fileSize.setAlpha(alpha);
        }

    }

    protected <T extends View> T findViewById(int id) {
        // Unchecked cast: a mismatched target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) this.name.findViewById(id);
    }


    protected void setViewSize(int width, int height, View... view) {

        // Each view must already have layout params, or this throws NullPointerException. Writing
        // them back through setLayoutParams requests a new layout.
        for (View v : view) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }


    /**
     * Reached only from the failure mark, whose click is wired only when a listener exists. The
     * listener is fetched again here at click time.
     */
    protected void onContentClickRetry() {
        Callback callback = getCallback();
        callback.getListener().onMessageClick(setLevel);
    }

    protected void onContentClick() {
    }

    protected LinearLayout getExtensionLayout() {
        return extension;
    }

    protected int getLeftBackgroundRes() {
        return R.drawable.ysf_msg_back_left_selector;
    }

    protected int getRightBackgroundRes() {
        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }

    protected boolean isMiddleItem() {
        return false;

    }

    /**
     * When this returns false, bindHeadImage hides the sender-side portrait, and the name label
     * then stays hidden.
     */
    protected boolean shouldShowHead() {
        return true;
    }

    /**
     * When this returns true, onLongPress does not call the listener, but the content long press
     * is still consumed.
     */
    protected boolean isMessageLongClickBlock() {
        return false;
    }

    protected boolean isNormalQuick() {
        return false;
    }


    protected final void setGravity(View v, int gravity) {
        // The parent of v must be a FrameLayout, or the cast throws. The params are changed in
        // place without calling setLayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        layoutParams.gravity = gravity;
    }

    protected long getFromAccount() {
        long result;
        try {
            String session = setLevel.getSessionId();
            // The account is the part of the session id before the first '#', so "12345#abc" gives
            // 12345. With no '#', indexOf returns -1 and substring throws; a non-numeric prefix or
            // a null id also throws. Every such case is caught, logged and yields 0.
            result = Long.valueOf(session.substring(0, session.indexOf('#')));
        } catch (Exception e) {
            result = 0;
            Logger.error("MsgViewHolderBase", "getMsgSessionId Error", e);
        }

        return result;
    }

    public void refresh() {
        // Before the first bind there is no message, so refresh does nothing.
        if (setLevel != null)
            setMessage(setLevel);
    }

    public void getAttachment() {
    }

    @Override
    protected final void setMessage(Object message) {
        // Throws ClassCastException if the object is not a Message2. Each update step below reads
        // this field.
        this.setLevel = (Message2) message;
        bindHeadImage();
        hideNickname();
        updateQuickContainer();
        updateAuthor();
        updateTime();
        updateSendStatus();
        setupClickListeners();
        setupLongClick();

        // Repositions the container and sets its background before trash tips and style run, so
        // those steps act on the final layout.
        updateContentLayout();

        this.setupClickListeners();
        updateTrashTips();
        // Runs after bindHeadImage, so its theme and UI options can only hide portraits and the
        // name label, never show them again.
        updateStyle();
        setupContent();


        // Runs last, so the recall alpha it sets is what the item finally shows.
        updateWithdraw();
    }


    private void bindHeadImage() {
        // The sender-side portrait is the left one (level) for incoming messages and the right one
        // (fileSize) otherwise. The opposite portrait is always hidden.
        HeadImageView inLeft = isFromOther() ? this.level : this.fileSize;
        ImageView inRight = isFromOther() ? this.fileSize : this.level;
        if (!shouldShowHead()) {
            inLeft.setVisibility(View.GONE);
        } else {
            inLeft.setVisibility(View.VISIBLE);
            inLeft.initViews(this.setLevel.getFromAccount(), this.setLevel.getSessionId());
        }

        inRight.setVisibility(View.GONE);

        Call call = AppContext.getAppContext().getTime(this.setLevel.getFromAccount());
        // The name label needs a found contact, an incoming message, a visible head, and an
        // account that contains "@kf@" or starts with "QIYU_ROAMING".
        if (call != null && isFromOther() && shouldShowHead() && (this.setLevel.getFromAccount().contains("@kf@") || this.setLevel.getFromAccount().startsWith("QIYU_ROAMING"))) {
            this.getSortOrder.setVisibility(View.VISIBLE);
            this.getSortOrder.setText(call.getName());
        } else {
            this.getSortOrder.setVisibility(View.GONE);
        }
    }

    private void updateAuthor() {
        if (this.isRobotAnswerShown()) {
            this.author.setVisibility(View.VISIBLE);
        } else {
            this.author.setVisibility(View.GONE);
        }

    }

    private void hideNickname() {
        this.path.setVisibility(View.GONE);
    }

    private void updateQuickContainer() {
        if (this.isNormalQuick()) {
            this.extension.setVisibility(View.VISIBLE);
        } else {
            this.extension.setVisibility(View.GONE);
        }

    }

    private void updateTime() {
        // The time label shows only when the callback's isYidunRejected returns true for this
        // message. The text is formatted through Payload from the message time.
        if (this.getCallback().isYidunRejected(this.setLevel)) {
            this.introduce.setVisibility(View.VISIBLE);
            String time = Payload.getAppContext(this.id, this.setLevel.getTime());
            this.introduce.setText(time);
        } else {
            this.introduce.setVisibility(View.GONE);
        }

    }

    protected boolean isRobotAnswerShown() {
        return false;
    }

    protected void onLongPress() {
                // The block hook and the listener are checked at press time, so a listener set
                // after binding still receives the event.
                if (!MsgViewHolderBase.this.isMessageLongClickBlock() && MsgViewHolderBase.this.getCallback().getListener() != null) {
                    Callback.EventListener eventListener = MsgViewHolderBase.this.getCallback().getListener();
                    eventListener.onMessageLongClick(MsgViewHolderBase.this.muteMode, MsgViewHolderBase.this.setLevel);
                }
    }

    private void setupLongClick() {
        this.setPath = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongPress();

                // Returning true consumes the press even when it is blocked, so the platform does
                // not also deliver a click for it.
                return true;
            }
        };
        this.muteMode.setOnLongClickListener(this.setPath);
        if (GlobalState.getCallback() != null) {
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Context context = MsgViewHolderBase.this.id;
                    return true;
                }
            };
            this.level.setOnLongClickListener(longClickListener);
            this.fileSize.setOnLongClickListener(longClickListener);
        }
    }

    private void updateWithdraw() {
        // For a recalled message the withdrawal row and its text show. The re-edit link is added
        // only for text messages or rich-text attachments.
        if (setLevel.getStatus() == MsgStatus.recall) {
            setVolume.setVisibility(View.VISIBLE);
            channel.setVisibility(View.VISIBLE);
            if (setLevel.getMsgType() == MsgType.text.getValue() || setLevel.getAttachment() instanceof RichTextAttachment) {
                url.setVisibility(View.VISIBLE);


                url.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is checked when the link is clicked, and the message bound
                        // at that moment is passed to onResend.
                        if (getCallback().getListener() != null) {
                            getCallback().getListener().onResend(setLevel);
                        }
                    }
                });
            } else {
                url.setVisibility(View.GONE);
            }


            if (ThemeManager.getInstance().isDark()) {
                // SRC_IN paints the theme background colour over the row's drawable while keeping
                // the drawable's shape.
                setVolume.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getBgColor()), PorterDuff.Mode.SRC_IN);
                channel.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getColor()));
                url.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getTextColor()));
            }


            // Only the content container and the right portrait are dimmed to 0.6; the left
            // portrait keeps full opacity.
            setViewAlpha(0.6f);
        } else {
            setVolume.setVisibility(View.GONE);
            channel.setVisibility(View.GONE);
            url.setVisibility(View.GONE);
            setViewAlpha(1.0f);
        }

    }


    private void updateContentLayout() {
        LinearLayout layout = (LinearLayout) this.name.findViewById(R.id.ysf_message_item_body);
        // The container goes first (index 0) for incoming messages and last for the user's own.
        // For example, with 3 children an outgoing message targets index 2. It is removed before
        // being added back, since a view cannot be added while it already has a parent.
        int index = isFromOther() ? 0 : layout.getChildCount() - 1;
        View view = layout.getChildAt(index);
        if (view != muteMode) {
            layout.removeView(muteMode);
            layout.addView(muteMode, index);
        }

        // Centered content only gets centered gravity: no side background or bubble style is
        // applied here.
        if (this.isCenterContent()) {
            this.setGravity(layout, Gravity.CENTER);
        } else if (isFromOther()) {
            this.setGravity(layout, Gravity.LEFT);
            this.muteMode.setBackgroundResource(this.getLeftBackgroundRes());
            ThemeManager.getInstance().applyLeftBubbleStyle(this.muteMode);
        } else {
            this.setGravity(layout, Gravity.RIGHT);
            this.muteMode.setBackgroundResource(this.getRightBackgroundRes());
            ThemeManager.getInstance().applyRightBubbleStyle(this.muteMode);
        }
        // A subclass without a bubble has whatever background was set just above cleared.
        if (!shouldShowBubble()) {
            this.muteMode.setBackground(null);
        }

    }

    /**
     * Fetches the attachment of a message that has neither a local copy nor an address; with
     * nothing to fetch it from, its transfer fails (the failed mark shows).
     */
    protected void requestDownload() {
        // Only an IMMessageImpl has its download status set to fail; any other message type is
        // left unchanged.
        if (setLevel instanceof IMMessageImpl) {
            ((IMMessageImpl) setLevel).setDownloadStatus(AttachStatusEnum.fail);
        }
    }

    /** Whether the content sits in a bubble; without one it has no background. */
    protected boolean shouldShowBubble() {
        return true;
    }

    /** Whether the sending state (progress, failed mark, read label) shows. */
    protected boolean isShowStatus() {
        return true;
    }

    protected boolean isCenterContent() {
        return false;
    }

    /** Whether the message's session lets the visitor recall a sent message, as its staff card says. */
    protected static final class SessionConfig {
        private final boolean enabled;

        SessionConfig(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Returns this same instance, not a copy.
         */
        public SessionConfig getSettings() {
            return this;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    protected SessionConfig getSessionConfig() {
        com.qiyukf.unicorn.ui.StaffCardAttachment staff = BotProductAdapter.getInstance().getStaff();
        // With no staff card, recall is reported as disabled.
        return new SessionConfig(staff != null && staff.isWithdrawalEnabled());
    }

    private void updateStyle() {
        // The UI config may be null; in that case only the dark-theme rules below apply.
        AudioConfig options = BotProductAdapter.getConfig().uiConfig;

        // In the dark theme, three independent checks on theme options can hide the portraits and
        // the name label. None of them shows a view again.
        if (ThemeManager.getInstance().isDark() && !ThemeManager.getInstance().getTheme().getMuteMode()
                && ThemeManager.getInstance().getTheme().getIntroduce() == 1) {
            this.level.setVisibility(View.GONE);
            this.fileSize.setVisibility(View.GONE);
            this.getSortOrder.setVisibility(View.GONE);
        }
        if (ThemeManager.getInstance().isDark() && ThemeManager.getInstance().getTheme().getMuteMode()
                && ThemeManager.getInstance().getTheme().isAvatarEnabled()
                && ThemeManager.getInstance().getTheme().getSortOrder() == 0) {
            this.level.setVisibility(View.GONE);
            this.getSortOrder.setVisibility(View.GONE);
        }
        if (ThemeManager.getInstance().isDark() && ThemeManager.getInstance().getTheme().getMuteMode()) {
            // The right portrait is hidden either when intOption17 holds and intOption01 is 0, or
            // when intOption17 does not hold and getIntroduce is 1.
            if (ThemeManager.getInstance().getTheme().intOption17() && ThemeManager.getInstance().getTheme().intOption01() == 0) {
                this.fileSize.setVisibility(View.GONE);
            } else if (!ThemeManager.getInstance().getTheme().intOption17() && ThemeManager.getInstance().getTheme().getIntroduce() == 1) {
                this.fileSize.setVisibility(View.GONE);
            }
        }

        if (options != null) {
            // Both portraits get the same shape option before the visibility flags are applied.
            this.level.setShape(options.intOption08);
            this.fileSize.setShape(options.intOption08);
            if (options.boolOption01) {
                this.level.setVisibility(View.GONE);
                this.getSortOrder.setVisibility(View.GONE);
            }

            if (options.boolOption03) {
                this.fileSize.setVisibility(View.GONE);
            }

            if (options.boolOption02) {
                this.getSortOrder.setVisibility(View.GONE);
            }

            // Only a positive size overrides the time label; 0 keeps the size from the layout.
            if (options.floatOption02 > 0.0F) {
                this.introduce.setTextSize(options.floatOption02);
            }

            // A non-zero configured colour wins over the dark-theme colour. With colour 0 in the
            // light theme, the time label keeps its current colour.
            if (options.intOption23 != 0) {
                this.introduce.setTextColor(options.intOption23);
            } else if (ThemeManager.getInstance().isDark()) {
                this.introduce.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().setMuteMode().getColor()));
            }
        }
    }
}
