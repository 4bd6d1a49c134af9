package app.im.session.locale.session.lang;

/**
 * The texts in Traditional Chinese (Taiwan).
 */
public final class TaiwanCall extends DefaultCall {
    public TaiwanCall() {
        super("[訊息]");
    }
}
