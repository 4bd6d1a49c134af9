package app.core.uikit.session.audio;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import app.media.picker.AckRequest.BaseTask.AbortableCallback.Call;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.session.ui.core.audio.player.Playable;

/**
 * A voice message as the audio control plays it: the recording's file on this device and its
 * length.
 */
public class AudioMessagePlayable implements Playable {
    private final IMMessage message;

    public AudioMessagePlayable(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    /** Whether this is the given message (the same uuid). */
    public boolean isMessageEqual(IMMessage other) {
        return other != null && message.getUuid().equals(other.getUuid());
    }

    /** The file's path, null when it is not on this device. */
    @Override
    public String getText() {
        return ((AudioAttachment) message.getAttachment()).getExistingFilePath();
    }

    @Override
    public boolean SCOPE_ALL(Call other) {
        return other instanceof AudioMessagePlayable && isMessageEqual(((AudioMessagePlayable) other).message);
    }

    @Override
    public long getDuration() {
        return ((AudioAttachment) message.getAttachment()).getDuration();
    }
}
