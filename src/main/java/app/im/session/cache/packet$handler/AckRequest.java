/*
 * Handles an acknowledgement response record. It stops when the response type is zero or when the
 * avatar cache handler for the configured scope rejects the message. Otherwise it builds an
 * AckOutput carrying the type as size and the message as data. With scope-all set it sends that
 * output through the current session; otherwise it goes through the base node in ACK delivery
 * mode.
 */
package app.im.session.cache.packet$handler;

import app.im.session.cache.Session;
import app.im.session.cache.message.Message;
import app.im.session.cache.packet$response.AckResponse;
import app.im.session.core.BaseNode;
import app.im.session.core.Dispatcher$Record;
import app.im.session.core.command.ack.AckOutput;
import app.im.session.core.delivery.DeliveryMode;
import app.im.session.core.dispatch.AvatarCache;
import app.im.session.core.dispatch.Handler;

public final class AckRequest extends Handler {

    private final boolean SCOPE_ALL;

    public AckRequest(boolean scopeAll) {
        this.SCOPE_ALL = scopeAll;
    }

    @Override
    public final void clear(Dispatcher$Record record) {
        final AckResponse response = (AckResponse) record;
        final Message output = response.getId();
        if (response.getType() == 0L) {
            return;
        }

        if (!AvatarCache.handler(SCOPE_ALL).accept(output)) {
            return;
        }

        final boolean ack;
        // Only a positive type can produce an acknowledgement; a negative type is dropped
        // silently.
        if (response.getType() > 0L) {
            // messages with id 7 and flag 101 are not acknowledged
            if (output.getId() == 7 && output.getFlag() == 101) {
                ack = false;
            } else {
                ack = true;
            }
        } else {
            ack = false;
        }

        if (ack) {
            final AckOutput ackOutput = new AckOutput();
            ackOutput.setSize(response.getType());
            ackOutput.setData(response.getId());

            if (SCOPE_ALL) {
                Session.getSession().send(ackOutput);
            } else {
                // Items are set only for a positive extra, so zero or negative extra leaves them
                // unset.
                if (response.getExtra() > 0) {
                    ackOutput.setItems(response.getExtra());
                }
                BaseNode.getInstance().execute(ackOutput, DeliveryMode.ACK);
            }
        }
    }


}
