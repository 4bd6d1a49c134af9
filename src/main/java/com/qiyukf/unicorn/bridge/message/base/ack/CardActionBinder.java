/*
 * View holder base for card attachments. onBind passes the BaseCallback attachment's selected flag
 * and content to showAction. showTextView handles a tap by sending the message through
 * RequestCenter and by notifying any ClickDispatcher listener.
 */
package com.qiyukf.unicorn.bridge.message.base.ack;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.RequestCenter;
import com.qiyukf.unicorn.SdkRuntime;
import com.qiyukf.unicorn.click.ClickDispatcher;
import com.qiyukf.unicorn.click.item.ItemInfo;
import com.qiyukf.unicorn.evaluation.message.BaseCallback;

public abstract class CardActionBinder extends AttachmentType {

    @Override
    public final void onBind(Message2 message, Context context) {
        // Throws ClassCastException unless the attachment is a BaseCallback.
        BaseCallback attachment = (BaseCallback) message.getOptions();
        showAction(context, attachment.isSelected(), attachment.getContent());
    }

    /**
     * The title is the session id rather than a card field. A null card throws
     * NullPointerException.
     */
    private ItemInfo buildItem(BaseCallback tipMsg) {
        ItemInfo item = new ItemInfo();
        item.setChildren(tipMsg.getCard().getChildren());
        item.setTitle(setLevel.getSessionId());
        item.setText(tipMsg.getText());
        item.setPriority(tipMsg.getPriority());
        item.setTimestamp(tipMsg.getTimestamp());
        item.setUrl(tipMsg.getCard().getUrl());
        item.setType(tipMsg.getCard().getType());
        item.setLevel(tipMsg.getCard().getLevel());
        item.setOrder(tipMsg.getCard().getOrder());
        return item;
    }

    /**
     * 展示附件内容
     */
    public abstract void showAction(Context context, boolean actionItem, CharSequence label);


    /**
     * 有点击监听时交给监听处理，否则直接发送消息
     */
    public final void showTextView() {
        // Trace: with no callback and no listener, the message is sent once here. With a callback
        // and no listener, the send at the end runs instead. With a listener, it is notified and
        // the final send is skipped.
        if (SdkRuntime.getDispatcher().getCallback() != null) {
            // 已设置回调时这里只取实例，不发送
            SdkRuntime.getDispatcher();
        } else {
            RequestCenter.getInstance().newRequest().send(context, setLevel);
        }
        if (ClickDispatcher.getInstance().getListener() != null) {
            BaseCallback attachment = (BaseCallback) setLevel.getOptions();
            ClickDispatcher.getInstance().getListener().onClick(buildItem(attachment), context);
        } else if (SdkRuntime.getDispatcher().getCallback() != null) {
            RequestCenter.getInstance().newRequest().send(context, setLevel);
        }
    }

}
