package app.core.uikit.common.media.audio;

import android.content.Context;

import app.media.picker.AckRequest.BaseTask.AbortableCallback.AbortableCallback;
import app.media.picker.AckRequest.BaseTask.AbortableCallback.Call;

/**
 * The audio control (one item at a time through MediaPlayer, its listeners told as it starts, goes
 * on and stops), with its listener under the message views' names.
 */
public abstract class BaseAudioControl<T> extends AbortableCallback<T> {

    /** Told when a playable starts, how far it is, and when it stops or ends. */
    public interface AudioPlayerCallback extends BaseTask {
        void onPlay(Playable playable);

        void onStop(Playable playable);

        void onProgress(Playable playable, long progress);

        @Override
        default void NO_TAG(Call playable) {
            onPlay((Playable) playable);
        }

        @Override
        default void SCOPE_ALL(Call playable) {
            onStop((Playable) playable);
        }

        @Override
        default void getPosition(Call playable, long progress) {
            onProgress((Playable) playable, progress);
        }
    }

    protected BaseAudioControl(Context context) {
        super(context);
    }
}
