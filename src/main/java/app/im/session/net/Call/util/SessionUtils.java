package app.im.session.net.Call.util;

import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;

import app.im.session.net.Call.AbortableCallback.AbortableCallback;
import app.im.session.net.Call.AckRequest.ConfigHolder;

public final class SessionUtils {

    /** The error a write fails with when the channel is not connected. */
    public static Throwable inactiveError(AbortableCallback channel) {
        return channel.getKey() == null ? new NotYetConnectedException() : new ClosedChannelException();
    }

    /** Runs the task at once on the loop's own thread, else hands it to the loop. */
    public static void runOn(ConfigHolder loop, Runnable task) {
        if (loop.isOpen()) {
            task.run();
        } else {
            loop.execute(task);
        }
    }
}
