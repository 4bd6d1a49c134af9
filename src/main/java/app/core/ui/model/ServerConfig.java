package app.core.ui.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A private server: its id, LBS and link addresses, and whether it is used at full length.
 */
public class ServerConfig implements Serializable {
    public String id;
    public String lbsUrl;
    public String connUrl;
    public boolean length;

    /** The config of its JSON form (as the SDK options keep it), null for none. */
    public static ServerConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ServerConfig config = new ServerConfig();
        config.id = json.optString("id", null);
        config.lbsUrl = json.optString("lbsUrl", null);
        config.connUrl = json.optString("connUrl", null);
        config.length = json.optBoolean("length");
        return config;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().putOpt("id", id).putOpt("lbsUrl", lbsUrl).putOpt("connUrl", connUrl).put("length", length);
    }
}
