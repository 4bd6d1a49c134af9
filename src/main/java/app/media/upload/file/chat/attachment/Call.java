/*
 * Base file attachment that holds a file's local path, md5, url, name, size, extension, sen label,
 * force-upload flag and expire value, and converts them to and from JSON. The JSON constructor
 * reads every base key and then calls readExtra. toJson writes the base keys and then calls
 * putExtra, so subclasses add their own keys through these two hooks. Local and thumbnail paths
 * come from a cache key chosen by getSource, and setVolume supplies the storage folder.
 */
package app.media.upload.file.chat.attachment;

import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

import app.media.upload.common.FileConfig;
import app.media.upload.json.JsonUtil;
import app.media.upload.common.FocusEvent;
import app.media.upload.common.storage.PathUtils;
import app.media.upload.common.storage.StorageType;

public class Call implements ApiResult {
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_NAME = "name";
    private static final String KEY_SIZE = "size";
    private static final String KEY_EXT = "ext";
    private static final String KEY_SEN = "sen";
    private static final String KEY_FORCE_UPLOAD = "force_upload";
    private static final String KEY_EXPIRE = "expire";

    /**
     * Maps to JSON keys as follows: id is path, setSortOrder is md5, fileUrl is url, setLevel is
     * name, version is size, and position is ext.
     */
    protected String id;
    protected String setSortOrder;
    protected String fileUrl;
    protected String setLevel;
    protected long version;
    protected String position;
    /**
     * Holds the expire value, which toJson writes only when it is positive.
     */
    private long length;
    /**
     * Holds the force_upload flag, which toJson always writes.
     */
    protected boolean banner = false;

    public Call() {
    }

    public Call(String json) {
        parse(json);
    }

    /**
     * Base keys are read first and readExtra runs last, so subclass hooks can rely on the base
     * fields.
     */
    private void parse(String json) {
        JSONObject obj = JsonUtil.parse(json);
        id = JsonUtil.getString(obj, KEY_PATH);
        setSortOrder = JsonUtil.getString(obj, KEY_MD5);
        fileUrl = JsonUtil.getString(obj, KEY_URL);
        setLevel = JsonUtil.getString(obj, KEY_NAME);
        version = JsonUtil.getLong(obj, KEY_SIZE);
        position = JsonUtil.getString(obj, KEY_EXT);
        // An empty or missing sen leaves the default label in place, because setIntroduceText
        // ignores empty text.
        setIntroduceText(JsonUtil.getString(obj, KEY_SEN));
        banner = JsonUtil.getBoolean(obj, KEY_FORCE_UPLOAD);
        length = JsonUtil.getLong(obj, KEY_EXPIRE);
        readExtra(obj);
    }

    public String getExtension() {
        return position;
    }

    protected StorageType setVolume() {
        return StorageType.TYPE_FILE;
    }

    public void setMuteMode(String path) {
        this.id = path;
    }

    public void getPath(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getName() {
        return setLevel;
    }

    public String getIcon() {
        return setSortOrder;
    }

    /**
     * Returns null when the file derived by getFilePath is not on disk.
     */
    public String getExistingFilePath() {
        String existingPath = getFilePath();
        if (new File(existingPath).exists()) {
            return existingPath;
        } else {
            return null;
        }
    }

    // key for the local copy: taken from the path, else the md5, else the url
    public String getSource() {
        if (!TextUtils.isEmpty(id)) {
            return FileConfig.resolve(id);
        }
        else if (TextUtils.isEmpty(setSortOrder)) {
            return FocusEvent.encode(fileUrl);
        }
        else {
            return setSortOrder;
        }
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * A set local path wins. Otherwise the file sits in the cache under getSource's key and this
     * class's storage type, so a subclass moves it by overriding setVolume.
     */
    public String getFilePath() {
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return PathUtils.getCachePath(getSource(), setVolume());
    }

    public long getSizeBytes() {
        return version;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setIntroduce(String sortOrder) {
        this.setSortOrder = sortOrder;
    }

    public void introduce(boolean upload) {
        this.banner = upload;
    }

    public long getIntroduce() {
        return length;
    }

    public boolean isPath() {
        return banner;
    }

    /**
     * This initializer runs before the constructor body, so parse sees the default already set.
     */
    protected String setIntroduce = "nim_default_im";

    public void setIntroduceText(String sortOrder) {
        if (!TextUtils.isEmpty(sortOrder)) {
            setIntroduce = sortOrder;
        }
    }

    public String getIntroduceText() {
        return setIntroduce;
    }

    /**
     * Uses the same key as getFilePath but always the thumbnail storage type, whatever setVolume
     * returns.
     */
    public String getThumbPath() {
        return PathUtils.getCachePath(getSource(), StorageType.TYPE_THUMB_IMAGE);
    }

    public String getExistingThumbPath() {
        String thumbPath = getThumbPath();
        if (new File(thumbPath).exists()) {
            return thumbPath;
        } else {
            return null;
        }
    }

    public void setAuthor(long size) {
        this.version = size;
    }

    public void setLevel(String name) {
        this.setLevel = name;
    }

    // the local path is left out when unload is set
    @Override
    public String toJson(boolean unload) {
        JSONObject obj = new JSONObject();
        try {
            if (!unload && !TextUtils.isEmpty(id)) {
                obj.put(KEY_PATH, id);
            }
            if (!TextUtils.isEmpty(setSortOrder)) {
                obj.put(KEY_MD5, setSortOrder);
            }
            if (!TextUtils.isEmpty(setLevel)) {
                obj.put(KEY_NAME, setLevel);
            }
            // The url and size are put without an emptiness check, so a size of zero is still
            // written.
            obj.put(KEY_URL, fileUrl);
            obj.put(KEY_SIZE, version);
            if (!TextUtils.isEmpty(position)) {
                obj.put(KEY_EXT, position);
            }
            // setIntroduceText never stores empty text, so the default label is written when no
            // sen was given.
            if (!TextUtils.isEmpty(setIntroduce)) {
                obj.put(KEY_SEN, setIntroduce);
            }
            // For example, an expire of 0 is left out, and parse then reads the missing key
            // through JsonUtil.getLong.
            if (length > 0) {
                obj.put(KEY_EXPIRE, length);
            }
            obj.put(KEY_FORCE_UPLOAD, banner);
            putExtra(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * This hook does nothing in the base class; subclasses override it to add keys.
     */
    protected void putExtra(JSONObject json) { }

    protected void readExtra(JSONObject json) { }
}
