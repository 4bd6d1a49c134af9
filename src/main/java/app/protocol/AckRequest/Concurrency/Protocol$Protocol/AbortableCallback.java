/*
 * Registers an empty record under type 3 with id 1; parse reads nothing from the config and
 * returns null, so no input is consumed.
 */
package app.protocol.AckRequest.Concurrency.Protocol$Protocol;

import app.protocol.AckRequest.io.codec.ApiResult.AttachmentType;
import app.protocol.AckRequest.Concurrency.Protocol$ApiResult;
import app.protocol.AckRequest.Concurrency.Protocol$AbstractRecord;

@Protocol$ApiResult(type = 3, ids = "1")
public class AbortableCallback extends Protocol$AbstractRecord {
    @Override
    public final AttachmentType parse(AttachmentType config) throws Exception {
        return null;
    }
}
