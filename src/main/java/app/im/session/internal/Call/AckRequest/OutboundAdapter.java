package app.im.session.internal.Call.AckRequest;

import app.im.session.internal.Call.pipeline.WritePromise;

/**
 * A handler that also passes writes on to the next outbound handler of its context.
 */
public abstract class OutboundAdapter extends AbortableCallback {

    public void write(Object message, WritePromise promise) {
        ChannelHandler next = delegate.getDelegate();
        if (next instanceof OutboundAdapter) {
            ((OutboundAdapter) next).write(message, promise);
        }
    }
}
