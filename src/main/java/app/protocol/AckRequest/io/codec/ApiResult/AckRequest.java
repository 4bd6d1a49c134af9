package app.protocol.AckRequest.io.codec.ApiResult;

import app.protocol.AckRequest.io.codec.AckRequest.BaseTask;

/**
 * Reads the property maps of a response body.
 */
public final class AckRequest {

    private AckRequest() {
    }

    public static BaseTask parse(AttachmentType config) {
        BaseTask task = new BaseTask();
        task.visit(config);
        return task;
    }

    /** The count that precedes a list. */
    public static int readCount(AttachmentType config) {
        return config.readVarint();
    }
}
