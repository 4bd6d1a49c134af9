package app.media.upload.file.api.attachment;

import org.json.JSONObject;

import app.media.upload.common.storage.StorageType;
import app.media.upload.file.chat.attachment.Call;
import app.media.upload.json.JsonUtil;

/**
 * Voice attachment: the file attachment with the recording's length in ms (key dur), cached as
 * audio, and, when a message brings them, the flag that it shows as its words in place of the voice
 * (key translate) and the words (key text). Its voice-to-text asks for the uploaded file by its md5
 * and format.
 */
public class AudioAttachment extends Call {
    private long duration;
    private boolean translateToText;
    private String text;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isTranslateToText() {
        return translateToText;
    }

    public String getText() {
        return text;
    }

    /** The uploaded file's key (its md5). */
    public String getPath() {
        return getIcon();
    }

    public String getType() {
        return getExtension();
    }

    public String getContent() {
        return getName();
    }

    @Override
    protected StorageType setVolume() {
        return StorageType.TYPE_AUDIO;
    }

    @Override
    protected void putExtra(JSONObject json) {
        JsonUtil.putLong(json, "dur", duration);
    }

    @Override
    protected void readExtra(JSONObject json) {
        duration = JsonUtil.getLong(json, "dur");
        translateToText = JsonUtil.getBoolean(json, "translate");
        text = JsonUtil.getString(json, "text");
    }
}
