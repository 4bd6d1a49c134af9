package app.media.upload.file.chat.ChatRoom;

import org.json.JSONObject;

import app.media.upload.JsonUtil.MsgConstants;
import app.media.upload.common.storage.PathUtils;
import app.media.upload.json.BaseNode;

/**
 * A file attachment: path, url and extension, plus what a subclass adds in fillJson/readJson.
 */
public abstract class Call implements ApiResult {
    private static final String PATH = "path";
    private static final String URL = "url";
    private static final String EXT = "ext";

    private String path;
    private String url;
    private String extension;

    public Call() {
    }

    public Call(String data) {
        JSONObject obj = BaseNode.parse(data);
        path = BaseNode.getString(obj, PATH);
        url = BaseNode.getString(obj, URL);
        extension = BaseNode.getString(obj, EXT);
        readJson(obj);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /** Where the file is kept when it has no path of its own. */
    public String getStoragePath(String name) {
        return path != null ? path : PathUtils.getCachePath(name, setVolume().getStorageType());
    }

    protected abstract MsgConstants.AttachType setVolume();

    protected abstract void fillJson(JSONObject obj);

    protected abstract void readJson(JSONObject obj);

    @Override
    public String toJson(boolean pretty) {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(PATH, path);
            obj.putOpt(URL, url);
            obj.putOpt(EXT, extension);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fillJson(obj);
        return obj.toString();
    }
}
