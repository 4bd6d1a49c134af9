package app.message.sdk.msg.model.attachment;

import org.json.JSONObject;

import app.media.upload.common.storage.StorageType;
import app.media.upload.file.chat.attachment.Call;
import app.media.upload.json.JsonUtil;

/**
 * Picture attachment: the file attachment with the picture's width and height (keys w, h), cached
 * as an image.
 */
public class ImageAttachment extends Call {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected StorageType setVolume() {
        return StorageType.TYPE_IMAGE;
    }

    @Override
    protected void putExtra(JSONObject json) {
        JsonUtil.putInt(json, "w", width);
        JsonUtil.putInt(json, "h", height);
    }

    @Override
    protected void readExtra(JSONObject json) {
        width = JsonUtil.getNumber(json, "w");
        height = JsonUtil.getNumber(json, "h");
    }
}
