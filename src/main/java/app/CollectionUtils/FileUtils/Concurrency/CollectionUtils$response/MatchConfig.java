/*
 * A bodyless BaseRecord subtype registered for service 8 commands "3#1" and "102#1", so all of its
 * behaviour comes from BaseRecord.
 */
package app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$response;

import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$Metadata;
import app.CollectionUtils.FileUtils.Concurrency.CollectionUtils$base.BaseRecord;

@CollectionUtils$Metadata(service = 8, commands = {"3#1", "102#1"})
public class MatchConfig extends BaseRecord {

}
