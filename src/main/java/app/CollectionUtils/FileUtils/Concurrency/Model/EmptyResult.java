/*
 * Record with no fields: execute reads nothing from the Config and returns null, so the type and
 * its ApiResult annotation are all it carries.
 */
package app.CollectionUtils.FileUtils.Concurrency.Model;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.ApiResult;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Config;

@ApiResult(id = 7, name = "16")
public class EmptyResult extends AbstractRecord {

    @Override
    public final Config execute(Config config) throws Exception {
        return null;
    }

}
