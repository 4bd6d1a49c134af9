/*
 * Forwards message, completion and end events to the handler that its HandlerContext returns from
 * getDelegate, and routes any Throwable that handler throws into that same handler's onError. Its
 * own onError reports errors to the listener of the context's handler, if both exist. setDelegate
 * must run before any event, since every method dereferences the context.
 */
package app.im.session.internal.Call.AckRequest;

import app.im.session.internal.Call.pipeline.HandlerContext;

/**
 * Base handler that passes every event on to the next handler of its context.
 */

public class AbortableCallback implements ChannelHandler {
    protected HandlerContext delegate;

    @Override
    public void onMessage(Object message) {
        // A null next handler means the event is dropped without any report.
        ChannelHandler self = delegate.getDelegate();
        if( self != null ) {
            try {
                self.onMessage(message);
            }
            catch (Throwable e) {
                self.onError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        ChannelHandler delegate = this.delegate.getDelegate();
        if(delegate != null) {
            try {
                delegate.onComplete();
            }
            catch(Throwable t) {
                delegate.onError(t);
            }
        }
    }

    @Override
    public void end() {
        ChannelHandler self = delegate.getDelegate();
        if (self != null) {
            try {
                self.end();
            } catch (Throwable t) {
                self.onError(t);
            }
        }
    }

    @Override
    public final void setDelegate(HandlerContext value) {
        delegate = value;
    }

    @Override
    public final void onError(Throwable error) {
        if( delegate.getHandler() != null && delegate.getHandler().getListener() != null )
            delegate.getHandler().getListener().onError(error);
    }

}
