package app.im.session.locale.session.lang;

/**
 * The texts in English.
 */
public final class EnglishCall extends DefaultCall {
    public EnglishCall() {
        super("[Message]");
    }
}
