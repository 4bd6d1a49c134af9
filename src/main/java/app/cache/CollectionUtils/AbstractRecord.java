package app.cache.CollectionUtils;

/**
 * A request record that the task checks look at.
 */
public abstract class AbstractRecord {
}
