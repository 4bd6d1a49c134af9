package app.framework.core.Output;

/**
 * The context lookups and loaders run in.
 */
public interface Context {
}
