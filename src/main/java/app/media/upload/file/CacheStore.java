/*
 * Holds one long value and converts it to and from a JSONObject under the key held in the name
 * constant: getPosition reads it and create writes it back.
 */
package app.media.upload.file;

import androidx.annotation.Nullable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheStore implements Serializable {
    public long id = 0;
    public static final String name = "KEY_SEND_MESSAGE_SECOND_TIMEOUT";

    /**
     * Returns null for a null source; a source without the key still yields an instance, with id
     * 0.
     */
    public static CacheStore getPosition(@Nullable JSONObject source) {
        if (source != null) {
            long sendMessageTime = source.optLong("KEY_SEND_MESSAGE_SECOND_TIMEOUT", 0);
            CacheStore callOptions = new CacheStore();
            callOptions.id = sendMessageTime;
            return callOptions;
        }
        return null;
    }

    public JSONObject create() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("KEY_SEND_MESSAGE_SECOND_TIMEOUT", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
