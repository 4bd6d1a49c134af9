package app.im.session;

/**
 * The SDK's view of the app: its context.
 */
public final class AppContext extends AppContextHolder {

    private AppContext() {
    }

    /**
     * Whether the application context is there yet.
     */
    public static boolean isReady() {
        return getContext() != null;
    }

    /**
     * The signed-in account.
     */
    public static String getAccountId() {
        return ImSdkState.getKind();
    }
}
