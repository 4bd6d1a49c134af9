package app.CollectionUtils.AckRequest;

public final class AppContextHolder {

    /**
     * The folder the app's databases live in.
     */
    public static String getDatabaseDir() {
        return app.im.internal.AppContextHolder.getContext().getDatabasePath("nim").getParent();
    }
}
