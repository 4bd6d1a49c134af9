package app.im.session.internal.Call.pipeline;

import java.nio.channels.SocketChannel;

import app.im.session.internal.Call.AckRequest.ChannelHandler;

/**
 * A socket connection and the listener told of its errors.
 */
public interface Connection {
    SocketChannel getChannel();

    boolean isConnecting();

    ChannelHandler getListener();
}
