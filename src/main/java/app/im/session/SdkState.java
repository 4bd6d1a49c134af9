package app.im.session;

/**
 * The signed-in account of the messaging internals.
 */
public final class SdkState {

    public static String getAccount() {
        return ImSdkState.getKind();
    }
}
