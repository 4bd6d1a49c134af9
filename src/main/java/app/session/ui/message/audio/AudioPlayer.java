package app.session.ui.message.audio;

import app.core.uikit.session.audio.AudioPlayerHelper;
import app.session.ui.core.audio.player.AudioControl;

/**
 * The voice player (AudioPlayerHelper) under the chat fragment's names: the stream it plays on,
 * whether it plays, moving it between the speaker and the earpiece, stopping it, its listeners.
 */
public final class AudioPlayer {
    private static final AudioPlayer config = new AudioPlayer();

    public static AudioPlayer getConfig() {
        return config;
    }

    private static AudioPlayerHelper player() {
        return AudioPlayerHelper.getInstance();
    }

    /** The stream it plays on (AudioManager.STREAM_*; 0, the voice-call stream, is the earpiece). */
    public int getSessionInfo() {
        return player().getCurrent();
    }

    /** Whether it plays. */
    public boolean isEnabledSession() {
        return player().isPlaying();
    }

    /** Playing, it goes on through the stream it started on (the speaker): false when it is there already or nothing plays. */
    public boolean isSpeakerEnabled() {
        return player().resume();
    }

    /** Playing, it goes on through the earpiece (the voice-call stream): false when it is there already or nothing plays. */
    public boolean isLocked() {
        return player().stop();
    }

    /** Stops what plays. */
    public void getSortOrder() {
        player().reset();
    }

    public void addListener(AudioControl.Listener listener) {
        player().getLength(listener);
    }

    public void removeListener(AudioControl.Listener listener) {
        player().bindItem(listener);
    }
}
