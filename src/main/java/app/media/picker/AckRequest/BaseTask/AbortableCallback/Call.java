package app.media.picker.AckRequest.BaseTask.AbortableCallback;

/**
 * Something the audio control can play: its file path, and whether another is the same one.
 */
public interface Call {
    String getText();

    boolean SCOPE_ALL(Call other);
}
