package app.im.session;

/**
 * The SDK's view of the app: its context.
 */
public final class AppContext extends AppContextHolder {

    private AppContext() {
    }
}
