/*
 * An image attachment holding a width and a height, which it stores in a JSONObject under the keys
 * w and h. It encodes itself with Cursor2 together with the map from getExtension.
 */
package app.media.upload.file.chat.ChatRoom;

import org.json.JSONObject;

import app.media.upload.json.BaseNode;
import app.media.upload.JsonUtil.MsgConstants;
import app.media.upload.JsonBinder.Cursor2;

public class BaseTask extends Call {
    private static final String W = "w";
    private static final String H = "h";

    private int width;
    private int height;

    public BaseTask() {
    }

    public BaseTask(String data) {
        super(data);
    }

    @Override
    protected MsgConstants.AttachType setVolume() {
        return MsgConstants.AttachType.TYPE_IMAGE;
    }

    public boolean isValid() {
        return false;
    }

    public String encode() {
        return Cursor2.encode(this, getExtension());
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void fillJson(JSONObject obj) {
        BaseNode.putInt(obj, W, this.height);
        BaseNode.putInt(obj, H, this.width);
    }

    /**
     * readJson pairs each key with the same field that fillJson wrote it from, so a round trip
     * returns width and height unchanged.
     */
    @Override
    protected void readJson(JSONObject obj) {
        this.height = BaseNode.getInt(obj, W);
        this.width = BaseNode.getInt(obj, H);
    }
}
