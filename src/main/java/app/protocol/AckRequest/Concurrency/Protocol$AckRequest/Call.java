/*
 * Decodes a type 12 record with id 101 by reading, in order, a UTF-8 string, a byte, a second
 * UTF-8 string and a task entry; getters expose the first string, the byte and the entry.
 */
package app.protocol.AckRequest.Concurrency.Protocol$AckRequest;

import app.protocol.AckRequest.io.codec.ApiResult.AttachmentType;
import app.protocol.AckRequest.Concurrency.Protocol$ApiResult;
import app.protocol.AckRequest.Concurrency.Protocol$AbstractRecord;

@Protocol$ApiResult(type = 12, ids = "101")
public class Call extends Protocol$AbstractRecord {
    private String getPosition;

    private byte getLength;

    private String create;

    private app.protocol.AckRequest.io.codec.AckRequest.BaseTask setKind;

    public final app.protocol.AckRequest.io.codec.AckRequest.BaseTask getKind() {
        return setKind;
    }

    @Override
    public final AttachmentType parse(AttachmentType config) throws Exception {
        create = config.getPosition("utf-8");

        getLength = config.setKind();

        getPosition = config.getPosition("utf-8");

        setKind = app.protocol.AckRequest.io.codec.ApiResult.AckRequest.parse(config);

        return null;
    }

    // Returns create, the first string parse reads, not the field named getPosition.
    public final String getPosition() {
        return create;
    }

    public final byte getLength() {
        return getLength;
    }
}
