/*
 * Record that reads one long from the Config handed to execute and keeps it for getValue; until
 * execute has run, getValue returns the default 0.
 */
package app.CollectionUtils.FileUtils.Concurrency.Model;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.ApiResult;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Config;

@ApiResult(id = 7, name = "23")
public class AvatarCache extends AbstractRecord {

    private long getPosition;

    @Override
    public final Config execute(Config config) throws Exception {
        getPosition = config.fetchLong();
        // Returns null instead of a Config once the value is stored.
        return null;
    }

    public final long getValue() {
        return getPosition;
    }

}
