package app.im.session.push;

/**
 * Where a tapped push notification leads, as this package reaches it.
 */
public final class FocusEvent extends app.push.FocusEvent {

    private static final FocusEvent INSTANCE = new FocusEvent();

    private FocusEvent() {
    }

    public static FocusEvent getScope() {
        return INSTANCE;
    }
}
