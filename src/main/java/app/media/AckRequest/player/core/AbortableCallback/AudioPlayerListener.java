package app.media.AckRequest.player.core.AbortableCallback;

/**
 * Told how playback goes: SCOPE_ALL once it plays, NO_TAG with the position while playing,
 * getPosition at the end, getLength when stopped, onError on a failure.
 */
public interface AudioPlayerListener {
    void SCOPE_ALL();

    void NO_TAG(long position);

    void getPosition();

    void getLength();

    void onError(String error);
}
