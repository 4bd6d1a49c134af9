package app.core.uikit.session.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import app.message.ui.msg.list.adapter.Callback;

/**
 * A message row under the names the voice holder uses, over the message list's row base: its
 * content layout, views and message, the sending state's views, the list, the tap on the content.
 */
public abstract class MsgViewHolderBase extends app.message.audio.MsgViewHolderBase {
    protected IMMessage message;
    protected Context context;
    protected TextView readLabel;
    protected ProgressBar progressBar;
    protected View alertButton;
    protected Callback adapter;

    protected abstract int getContentResId();

    protected abstract void inflateViews();

    protected abstract void bindContentView();

    /** Shows the message's sending state (progress, failed mark, read label). */
    protected abstract void setStatus();

    /** The content was tapped. */
    protected abstract void onMissingOptionsCheck();

    /** The bubble's backgrounds (0: none). */
    protected abstract int getLeftBgResId();

    protected abstract int getRightBgResId();

    /** The row left the window (scrolled away or the list closed). */
    public void onRecycle() {
    }

    /** The row is dropped. */
    public void onDestroy() {
    }

    /** Whether the message came from the other side (it shows on the left). */
    protected boolean isMe() {
        return isFromOther();
    }

    @Override
    protected final int getBodyLayoutId() {
        return getContentResId();
    }

    @Override
    protected final void setupBody() {
        context = id;
        readLabel = length;
        progressBar = setIntroduce;
        alertButton = position;
        adapter = getCallback();
        inflateViews();
    }

    // the first of a bind's steps that the holder's own work follows
    @Override
    protected final void updateSendStatus() {
        message = (IMMessage) setLevel;
        setStatus();
    }

    @Override
    protected final void setupContent() {
        bindContentView();
    }

    @Override
    protected final void onContentClick() {
        onMissingOptionsCheck();
    }

    @Override
    protected final int getLeftBackgroundRes() {
        return getLeftBgResId();
    }

    @Override
    protected final int getRightBackgroundRes() {
        return getRightBgResId();
    }

    @Override
    public void onDetached() {
        onRecycle();
    }
}
