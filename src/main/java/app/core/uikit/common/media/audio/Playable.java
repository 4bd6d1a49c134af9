package app.core.uikit.common.media.audio;

import app.media.picker.AckRequest.BaseTask.AbortableCallback.Call;

/**
 * Something the audio control plays, with its length in milliseconds.
 */
public interface Playable extends Call {
    long getDuration();
}
