package app.protocol.AckRequest.common.data.Marker;

import app.protocol.AckRequest.common.data.AckRequest.BaseTask;

/**
 * Reads the task maps of a response body.
 */
public final class AckRequest {

    private AckRequest() {
    }

    /** The count that precedes a list of tasks. */
    public static int countTasks(AttachmentType config) {
        return config.readVarint();
    }

    public static BaseTask next(AttachmentType config) {
        BaseTask task = new BaseTask();
        config.next(task);
        return task;
    }
}
