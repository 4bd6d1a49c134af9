package internal.core.common;

/**
 * The signed-in account.
 */
public final class AppContext {

    public static String getCurrentAccount() {
        return app.im.session.ImSdkState.getKind();
    }
}
