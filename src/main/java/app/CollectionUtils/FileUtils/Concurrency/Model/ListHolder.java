/*
 * Record that decodes a counted list of Messages. Decoder.countOf reads the count first, then each
 * Message is filled by config.execute in turn and appended, so getValue returns them in the order
 * read.
 */
package app.CollectionUtils.FileUtils.Concurrency.Model;

import java.util.ArrayList;

import app.CollectionUtils.FileUtils.Concurrency.AbstractRecord;
import app.CollectionUtils.FileUtils.Concurrency.ApiResult;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Config;
import app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Decoder;
import app.CollectionUtils.FileUtils.Protocol.Codec.Values.Message;

@ApiResult(id = 7, name = "8")
public class ListHolder extends AbstractRecord {

    ArrayList<Message> getPosition;

    @Override
    public final Config execute(Config config) throws Exception {
        int count = Decoder.countOf(config);
        // Sized to the count, so a count of 0 gives an empty list rather than null, and a negative
        // count makes the ArrayList constructor throw.
        getPosition = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            final Message message = new Message();
            config.execute(message);
            getPosition.add(message);
        }
        return null;
    }

    public final ArrayList<Message> getValue() {
        return getPosition;
    }


}
