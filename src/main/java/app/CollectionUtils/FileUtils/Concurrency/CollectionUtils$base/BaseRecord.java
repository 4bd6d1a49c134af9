package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$base;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;

/**
 * A response whose body carries nothing beyond its header.
 */
public class BaseRecord extends AbstractRecord {
}
