/*
 * Record that decodes one Message from the Config through Decoder.execute and stores it for
 * getValue. Until execute has run, getValue returns null.
 */
package app.CollectionUtils.FileUtils.Concurrency.Model;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.ApiResult;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Config;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Decoder;
import app.CollectionUtils.FileUtils.Protocol.Codec.Values.Message;

@ApiResult(id = 7, name = "1")
public class Call extends AbstractRecord {

    private Message getPosition;

    @Override
    public final Config execute(Config config) throws Exception {
        getPosition = Decoder.execute(config);
        // Returns null instead of a Config once the Message is stored, as the other records here
        // do.
        return null;
    }

    public final Message getValue() {
        return getPosition;
    }


}
