/*
 * Holds one record that round-trips through JSON: the string constructor parses JSON text into
 * private fields, the setters and update() change them, and toJson writes them back. toJson has
 * two shapes chosen by its flag. With true it nests the type, content, target and params values
 * under a param object. With false it writes robotMsg and clientMsgId at the top level. robotAccid
 * and msgOut are written in both shapes.
 */
package app.media.upload.file.callback.BaseTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.upload.json.JsonUtil;
import app.media.upload.file.chat.ChatRoom.ApiResult;

public class AuthCallback implements ApiResult {
    private static final String robotMsgJson = "content";
    private static final String param = "param";
    private static final String setLevel = "params";
    private static final String position = "clientMsgId";
    private static final String introduce = "robotAccid";
    private static final String robotMsg = "robotMsg";
    private static final String icon = "type";
    private static final String length = "msgOut";
    private static final String muteMode = "target";
    /**
     * Serialized as msgOut. It starts true, so a record built with the no-arg constructor reports
     * true until update or setId changes it.
     */
    private boolean id = true;
    private String size;
    private String name;
    private String level;
    private String getSortOrder;
    private String fileSize;
    private String extension;
    private String setMuteMode;

    /**
     * Maps msgOut to id, robotAccid to name, clientMsgId to setMuteMode, and the robotMsg object
     * to its string text. It maps the param object's type, content, target and params keys to
     * extension, level, size and fileSize.
     */
    private void fromJson(String json) {
        JSONObject jsonObject = JsonUtil.parse(json);
        id = JsonUtil.getBoolean(jsonObject, length);
        name = JsonUtil.getString(jsonObject, introduce);
        setMuteMode = JsonUtil.getString(jsonObject, position);
        JSONObject msg = JsonUtil.getJsonObject(jsonObject, robotMsg);
        // The nested object is kept, as text, only when present; otherwise getSortOrder keeps its
        // prior value, which is null for a fresh record.
        if (msg != null) {
            getSortOrder = msg.toString();
        }
        JSONObject params = JsonUtil.getJsonObject(jsonObject, param);
        // Without a param object the four nested fields are left untouched.
        if (params != null) {
            extension = JsonUtil.getString(params, icon);
            level = JsonUtil.getString(params, "content");
            size = JsonUtil.getString(params, muteMode);
            fileSize = JsonUtil.getString(params, setLevel);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the param object's target value; there is no separate introduce field.
     */
    public String getIntroduce() {
        return size;
    }

    public String getRobotMsg() {
        return getSortOrder;
    }

    public String getParams() {
        return fileSize;
    }

    public String getType() {
        return extension;
    }

    /**
     * Returns the value read from or written to the clientMsgId key.
     */
    public String getIcon() {
        return setMuteMode;
    }

    /**
     * Overwrites the name and the four param-object fields at once and clears id. For example,
     * update("a","t","c","x","p") followed by toJson(true) nests type t, content c, target x and
     * params p, with robotAccid a and msgOut false.
     */
    public void update(String name, String type, String content, String length, String robotMsgId) {
        this.name = name;
        extension = type;
        level = content;
        size = length;
        fileSize = robotMsgId;
        id = false;
    }

    public void setId(boolean send) {
        this.id = send;
    }

    public String getContent() {
        return level;
    }

    public void setParams(String params) {
        this.fileSize = params;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A JSONException is printed rather than thrown, and the text built up to that point is still
     * returned.
     */
    @Override
    public String toJson(boolean encode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With encode true, robotMsg and clientMsgId are left out; with false, the four param
            // fields are left out.
            if (encode) {
                JSONObject params = new JSONObject();
                params.put(icon, extension);
                params.put("content", level);
                params.put(muteMode, size);
                params.put(setLevel, fileSize);
                jsonObject.put(param, params);
            } else {
                jsonObject.put(robotMsg, getSortOrder);
                jsonObject.put(position, setMuteMode);
            }
            jsonObject.put(introduce, name);
            jsonObject.put(length, id);
        } catch (JSONException error) {
            error.printStackTrace();
        }
        return jsonObject.toString();
    }

    public void setContent(String content) {
        this.level = content;
    }

    public boolean getId() {
        return id;
    }

    public void setType(String type) {
        this.extension = type;
    }

    public void setIntroduce(String robotMsgId) {
        this.size = robotMsgId;
    }

    public void setIcon(String avatar) {
        this.setMuteMode = avatar;
    }

    /**
     * Parses the given JSON at construction; the no-arg constructor leaves every string field
     * null.
     */
    public AuthCallback(String json) {
        fromJson(json);
    }

    public AuthCallback() {

    }
}
