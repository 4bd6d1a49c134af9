package app.session.core;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * The client's state on the link.
 */
public final class ClientState {
    public static final class Monitor {
        private static final Monitor instance = new Monitor();

        public static Monitor getInstance() {
            return instance;
        }

        /** Logged in and online. */
        public boolean isLive() {
            return BotProductAdapter.isLogin();
        }
    }
}
