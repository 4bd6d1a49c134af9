/*
 * Decodes a type 12 record with id 102 holding one string, read from the config as UTF-8 and
 * returned unchanged by getPosition.
 */
package app.protocol.AckRequest.Concurrency.Protocol$AckRequest;

import app.protocol.AckRequest.io.codec.ApiResult.AttachmentType;
import app.protocol.AckRequest.Concurrency.Protocol$ApiResult;
import app.protocol.AckRequest.Concurrency.Protocol$AbstractRecord;

@Protocol$ApiResult(type = 12, ids = "102")
public class BaseTask extends Protocol$AbstractRecord {
    private String getPosition;

    @Override
    public final AttachmentType parse(AttachmentType config) throws Exception {
        getPosition = config.getPosition("utf-8");

        return null;
    }

    // Gives null until parse has run.
    public final String getPosition() {
        return getPosition;
    }
}
