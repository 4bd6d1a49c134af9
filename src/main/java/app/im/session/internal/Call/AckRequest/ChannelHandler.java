package app.im.session.internal.Call.AckRequest;

import app.im.session.internal.Call.pipeline.HandlerContext;

/**
 * One stage of a connection's handler chain.
 */
public interface ChannelHandler {
    void onMessage(Object message);

    void onComplete();

    void end();

    void setDelegate(HandlerContext context);

    void onError(Throwable error);
}
