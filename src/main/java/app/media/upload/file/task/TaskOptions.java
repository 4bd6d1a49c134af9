package app.media.upload.file.task;

public class TaskOptions {
    /**
     * How a file transfer is carried out; def is the SDK's own transfer.
     */
    public enum Mode {
        def
    }
}
