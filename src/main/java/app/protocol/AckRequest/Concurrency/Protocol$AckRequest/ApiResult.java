/*
 * Decodes a type 12 record with id 103 that holds a single task entry, read by the same codec
 * parser the list record uses, and exposes it through getPosition.
 */
package app.protocol.AckRequest.Concurrency.Protocol$AckRequest;

import app.protocol.AckRequest.io.codec.ApiResult.AttachmentType;
import app.protocol.AckRequest.Concurrency.Protocol$ApiResult;
import app.protocol.AckRequest.Concurrency.Protocol$AbstractRecord;

@Protocol$ApiResult(type = 12, ids = "103")
public class ApiResult extends Protocol$AbstractRecord {
    private app.protocol.AckRequest.io.codec.AckRequest.BaseTask getPosition;

    @Override
    public final AttachmentType parse(AttachmentType config) throws Exception {
        // The entry stays null until parse runs.
        getPosition = app.protocol.AckRequest.io.codec.ApiResult.AckRequest.parse(config);

        return null;
    }

    public final app.protocol.AckRequest.io.codec.AckRequest.BaseTask getPosition() {
        return getPosition;
    }
}
