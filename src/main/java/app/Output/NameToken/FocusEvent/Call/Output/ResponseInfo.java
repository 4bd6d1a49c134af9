package app.Output.NameToken.FocusEvent.Call.Output;

/**
 * What a chain link binds.
 */
public interface ResponseInfo {
}
