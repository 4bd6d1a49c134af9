package app.im.session.internal.Call.handler;

public interface InboundHandler extends Handler {
}
