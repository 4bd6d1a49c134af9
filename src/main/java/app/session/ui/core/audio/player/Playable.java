package app.session.ui.core.audio.player;

/**
 * Something the audio control plays, under the chat fragment's name.
 */
public interface Playable extends app.core.uikit.common.media.audio.Playable {
}
