package app.media.upload.file.model.base;

import org.json.JSONObject;

import java.io.Serializable;

import app.media.upload.json.BaseNode;

/**
 * A notification attachment; subclasses read their own fields in parseFields after these.
 */
public class PushBase implements Serializable {
    private String teamId;

    public void parse(String json) {
        parseFields(BaseNode.parse(json));
    }

    public void parseFields(JSONObject json) {
        teamId = BaseNode.getString(json, "tid");
    }

    public String getTeamId() {
        return teamId;
    }
}
