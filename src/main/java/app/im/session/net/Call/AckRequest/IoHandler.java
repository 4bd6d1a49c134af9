package app.im.session.net.Call.AckRequest;

import java.nio.ByteBuffer;

/**
 * Takes a session's inbound events: the bytes read (write), the close of the channel, the stop of
 * the session, and errors.
 */
public interface IoHandler {
    void write(ByteBuffer data);

    void onClosed();

    void close();

    void onError(Throwable error);
}
