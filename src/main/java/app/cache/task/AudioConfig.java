/*
 * Defines two boolean checks that each take an AbstractRecord.
 */
package app.cache.task;

import app.cache.CollectionUtils.AbstractRecord;

public interface AudioConfig {

    boolean NO_TAG(AbstractRecord message);

    boolean SCOPE_ALL(AbstractRecord acknowledge);
}
