/*
 * Extends the base file attachment with a width, a height and a duration, and reports the video
 * storage type, so cache paths fall under that type. putExtra adds the three values after the base
 * keys when serializing, and readExtra reads them back when the base JSON constructor parses.
 */
package app.media.upload.file.chat.attachment;

import org.json.JSONObject;

import app.media.upload.json.JsonUtil;
import app.media.upload.common.storage.StorageType;
import app.media.upload.util.JsonBinder;

public class AvatarCache extends Call {
    private static final String updatedAt = "w";
    private static final String getPath = "h";
    private static final String setVolume = "dur";

    private int getWidth;
    private int setHeight;
    private long getDuration;

    public AvatarCache() {
    }

    @Override
    protected StorageType setVolume() {
        return StorageType.TYPE_VIDEO;
    }

    public int getHeight() {
        return setHeight;
    }

    public int getWidth() {
        return getWidth;
    }

    /**
     * Returns the stored duration, in whatever unit setDuration was given.
     */
    public long setPath() {
        return getDuration;
    }

    public void setDuration(long time) {
        getDuration = time;
    }

    public void setWidth(int width) {
        this.getWidth = width;
    }

    public void setHeight(int height) {
        this.setHeight = height;
    }

    @Override
    protected void putExtra(JSONObject json) {
        JsonUtil.putInt(json, updatedAt, getWidth);
        JsonUtil.putInt(json, getPath, setHeight);
        JsonUtil.putLong(json, setVolume, getDuration);
    }

    @Override
    protected void readExtra(JSONObject json) {
        // Reads the keys that putExtra writes, so the two methods must stay in step.
        getWidth = JsonUtil.getNumber(json, updatedAt);
        setHeight = JsonUtil.getNumber(json, getPath);
        getDuration = JsonUtil.getNumber(json, setVolume);
    }

    /**
     * The base constructor calls readExtra before this class's own body runs. These fields have no
     * initializers, so the parsed values are kept.
     */
    public AvatarCache(String json) {
        super(json);
    }

    public String getBound() {
        return JsonBinder.bind(this, getFileUrl());
    }
}
