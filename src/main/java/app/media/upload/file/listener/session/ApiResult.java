package app.media.upload.file.listener.session;

import org.json.JSONObject;

import java.io.Serializable;

import app.media.upload.json.BaseNode;

/**
 * A team member read from JSON: its team and account; subclasses add their own fields.
 */
public class ApiResult implements Serializable {
    private String teamId;
    private String account;

    public void parseJson(JSONObject json) {
        teamId = BaseNode.getString(json, "tid");
        account = BaseNode.getString(json, "accid");
    }

    public String getTeamId() {
        return teamId;
    }

    public String getAccount() {
        return account;
    }
}
