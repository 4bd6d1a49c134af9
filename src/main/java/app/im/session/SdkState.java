package app.im.session;

/**
 * The signed-in account of the messaging internals.
 */
public final class SdkState {

    public static String getAccount() {
        return ImSdkState.getKind();
    }

    /** The message store, open while the customer-service link is signed in. */
    public static final class DbHelper {
        private static final DbHelper instance = new DbHelper();

        public static DbHelper getInstance() {
            return instance;
        }

        public boolean isAvailable() {
            return com.qiyukf.unicorn.BotProductAdapter.getInstance() != null && com.qiyukf.unicorn.BotProductAdapter.getInstance().isLoggedIn();
        }
    }
}
