package app.im.session.thread;

import android.content.Context;
import android.os.Handler;

/**
 * Shared handlers.
 */
public final class Handlers {

    private Handlers() {
    }

    /**
     * The handler of the main thread.
     */
    public static final class MainHandler {

        private static Handler handler;

        private MainHandler() {
        }

        public static synchronized Handler getHandler(Context context) {
            if (handler == null) {
                handler = new Handler(context.getMainLooper());
            }
            return handler;
        }
    }
}
