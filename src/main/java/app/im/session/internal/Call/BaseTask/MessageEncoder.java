/*
 * Outbound step that encodes messages of one given class into a ByteBuffer before passing them on
 * through the parent write. Anything else, or every message when the class is null, is passed on
 * unchanged.
 */
package app.im.session.internal.Call.BaseTask;

import java.nio.ByteBuffer;

import app.im.session.internal.Call.AckRequest.OutboundAdapter;
import app.im.session.internal.Call.pipeline.WritePromise;

public abstract class MessageEncoder<I> extends OutboundAdapter {
    private final Class<? extends I> type;
    protected MessageEncoder(Class<? extends I> messageType) {
        this.type = messageType;
    }

    @Override
    public final void write(Object message, WritePromise exception) {
        try {
            boolean match = false;
            if (type != null && type.isInstance(message)) {
                match = true;
            }
            if (match) {
                super.write(encode((I) message), exception);
            } else {
                super.write(message, exception);
            }
        } catch(EncodingException t) {
            // just rethrow
            throw t;
        } catch(Throwable t) {
            // Any other failure, including one thrown by encode, is wrapped so callers only see
            // EncodingException.
            throw new EncodingException(t);
        }
    }

     protected abstract ByteBuffer encode(I message) throws Exception;
}
