/*
 * Handles order-card messages. handle casts the message attachment and hands it to the subclass's
 * doSendCard. sendOrderCard sends a reset copy of a card into the current message's session. Both
 * the minimum and maximum level report 0.
 */
package com.qiyukf.unicorn.bridge.action.task.session;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.imagepicker.model.OrderCardAttachment;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.files.AudioUtils;

import app.im.session.msg.model.CustomMessageBuilder;
import app.im.session.msg.model.MessageEnums;

public abstract class BaseTask extends AttachmentType {

    public abstract void doSendCard(Context context,
            final OrderCardAttachment cardAttachment, final Boolean z);

    @Override
    protected int getMaxLevel() {
        return 0;
    }

    @Override
    protected int getMinLevel() {
        return 0;
    }

    @Override
    public final void handle(IMMessage message, Context context) {
        OrderCardAttachment orderInfo = (OrderCardAttachment) message.getAttachment();
        // The flag is true only for outgoing messages whose card status is 1. A non-order-card
        // attachment makes the cast throw ClassCastException.
        doSendCard(context, orderInfo, orderInfo.getStatus() == 1
                && message.getDirect() == MessageEnums.Direction.Out);
    }

    public final void sendOrderCard(OrderCardAttachment card) {
        // Nothing is sent while no session is available; the user gets an error toast instead.
        if (!SessionHelper.isAvailable(false)) {
            AudioUtils.toast(R.string.ysf_send_card_error);
            return;
        }
        // The copy is reset to status 0 with an empty remark, so the sent card does not carry the
        // original's state. If the clone is null, the method returns without sending anything.
        final OrderCardAttachment orderCardAttachment = card.clone();
        if (orderCardAttachment != null) {
            orderCardAttachment.setStatus(0);
            orderCardAttachment.setRemark("");
            SessionHelper.closeSession(CustomMessageBuilder
                    .createCustomMessage(currentMessage.getSessionId(), MessageEnums.SessionType.Ysf,
                            orderCardAttachment));
        }
    }
}
