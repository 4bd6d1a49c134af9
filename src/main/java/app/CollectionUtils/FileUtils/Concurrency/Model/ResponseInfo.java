/*
 * Record that decodes a Message from the Config and keeps only the long that its fetchLong returns
 * for the argument 7, dropping the Message itself. getValue returns that long, or 0 before execute
 * runs.
 */
package app.CollectionUtils.FileUtils.Concurrency.Model;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.ApiResult;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Config;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Decoder;

@ApiResult(id = 7, name = "11")
public class ResponseInfo extends AbstractRecord {

    private long getPosition;

    @Override
    public final Config execute(Config config) throws Exception {
        getPosition = Decoder.execute(config).fetchLong(7);
        return null;
    }

    public final long getValue() {
        return getPosition;
    }

}
