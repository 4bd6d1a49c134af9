package app.im.session;

import com.qiyukf.unicorn.BotProductAdapter;

/**
 * Settings of the messaging internals.
 */
public final class ImSettings {

    /** The local message store: it takes messages while the customer-service core is logged in. */
    public static final class DbHelper {
        private static final DbHelper INSTANCE = new DbHelper();

        public static DbHelper getInstance() {
            return INSTANCE;
        }

        public boolean isEnabled() {
            BotProductAdapter core = BotProductAdapter.getInstance();
            return core != null && core.isLoggedIn();
        }
    }
}
