package app.Output.NameToken.FocusEvent.Call.Output;

/**
 * Binds a value under a tag; an empty tag means "not tagged yet".
 */
public final class Matcher implements ResponseInfo {

    public final String tag;
    public final Object value;

    public Matcher(String tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
