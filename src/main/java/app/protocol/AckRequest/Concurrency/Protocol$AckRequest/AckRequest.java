/*
 * Decodes a type 12 record with ids 5 and 6 by reading a count, then that many task entries, then
 * a size value; the getters return what parse stored, so they give null and 0 until it runs.
 */
package app.protocol.AckRequest.Concurrency.Protocol$AckRequest;

import java.util.ArrayList;
import java.util.List;

import app.protocol.AckRequest.io.codec.ApiResult.AttachmentType;
import app.protocol.AckRequest.Concurrency.Protocol$ApiResult;
import app.protocol.AckRequest.Concurrency.Protocol$AbstractRecord;

@Protocol$ApiResult(type = 12, ids = {"5", "6"})
public class AckRequest extends Protocol$AbstractRecord {
    private List<app.protocol.AckRequest.io.codec.AckRequest.BaseTask> getPosition;

    private long getLength;

    @Override
    public final AttachmentType parse(AttachmentType config) throws Exception {
        int size = app.protocol.AckRequest.io.codec.ApiResult.AckRequest.readCount(config);

        getPosition = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            getPosition.add(app.protocol.AckRequest.io.codec.ApiResult.AckRequest.parse(config));
        }

        // Read only after the last entry, since each read consumes the config's input in sequence.
        this.getLength = config.readSize();

        return null;
    }

    public final List<app.protocol.AckRequest.io.codec.AckRequest.BaseTask> getPosition() {
        return getPosition;
    }

    public final long getLength() {
        return getLength;
    }
}
