package app.session.ui.core.audio.player;

import app.media.picker.AckRequest.BaseTask.AbortableCallback.AbortableCallback;
import app.media.picker.AckRequest.BaseTask.AbortableCallback.Call;

/**
 * The audio control under the chat fragment's names: its listener.
 */
public final class AudioControl {

    /** Told when a playable starts, how far it is, and when it ends or stops. */
    public interface Listener extends AbortableCallback.BaseTask {
        void onStart(Playable p);

        void onSuccess(Playable p);

        void onProgress(Playable p, long l);

        @Override
        default void NO_TAG(Call playable) {
            onStart((Playable) playable);
        }

        @Override
        default void SCOPE_ALL(Call playable) {
            onSuccess((Playable) playable);
        }

        @Override
        default void getPosition(Call playable, long progress) {
            onProgress((Playable) playable, progress);
        }
    }
}
