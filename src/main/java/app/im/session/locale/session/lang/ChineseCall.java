package app.im.session.locale.session.lang;

/**
 * The texts in Simplified Chinese.
 */
public final class ChineseCall extends DefaultCall {
    public ChineseCall() {
        super("[消息]");
    }
}
