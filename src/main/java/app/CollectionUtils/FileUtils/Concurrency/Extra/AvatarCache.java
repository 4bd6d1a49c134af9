package app.CollectionUtils.FileUtils.Concurrency.Extra;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;

/**
 * A response that carries no body of its own.
 */
public class AvatarCache extends AbstractRecord {
}
