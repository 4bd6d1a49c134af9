/*
 * View holder base that shows one text in a bubble with the status hidden. onBind ignores its
 * arguments and picks the text from the inherited setLevel message's attachment. It renders that
 * text into the subclass's TextView and makes links tappable.
 */
package com.qiyukf.unicorn.bridge.message.base.ack;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.Session.core.msg.model.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.uikit.session.emoji.Session;
import com.qiyukf.unicorn.evaluation.card.AbortableCallback;
import com.qiyukf.unicorn.evaluation.card.AudioConfig;
import com.qiyukf.unicorn.evaluation.card.BaseNode;

public abstract class ApiResult extends AttachmentType {

    @Override
    protected boolean isShowStatus() {
        return false;
    }

    @Override
    public final void onBind(Message2 message, Context context) {
        // Both parameters are unused; the message and context come from the inherited setLevel and
        // context fields instead.
        bindText(getText());
    }

    /**
     * 获取内容TextView的界面元素
     */
    public abstract TextView getTextView();

    /**
     * 绑定消息到TextView上
     *
     * @param text 文本
     */
    private void bindText(String text) {
        Session.sendText(context, getTextView(), text, setLevel.getSessionId());
        // LinkMovementMethod lets clickable spans respond to taps. getTextView is called twice
        // here, so it must return the same view each time.
        getTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 根据附件类型获取文本内容，其他情况取消息正文
     */
    private String getText() {
        MsgAttachment option = setLevel.getOptions();
        String text;
        // Checks run in order, so an attachment matching several types uses the first match. A
        // null or other attachment falls back to the message content. A null description from
        // AbortableCallback throws on toString.
        if (option instanceof AbortableCallback) {
            text = ((AbortableCallback) option).getDescription().toString();
        } else if (option instanceof AudioConfig) {
            text = ((AudioConfig) option).getUrl();
        } else if (option instanceof BaseNode) {
            text = ((BaseNode) option).getLabel();
        } else {
            text = setLevel.getContent();
        }

        return text;
    }

    @Override
    protected boolean shouldShowBubble() {
        return true;
    }
}
