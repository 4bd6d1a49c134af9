package app.media.upload.file;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * How long a message being sent may wait for its answer before it fails, in milliseconds.
 */
public class SendMessageTimeoutConfig implements Serializable {
    public long timeout;

    public static SendMessageTimeoutConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        SendMessageTimeoutConfig config = new SendMessageTimeoutConfig();
        config.timeout = json.optLong("timeout");
        return config;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("timeout", timeout);
    }
}
