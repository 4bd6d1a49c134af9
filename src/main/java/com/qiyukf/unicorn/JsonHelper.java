package com.qiyukf.unicorn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON the module keeps on its messages.
 */
public final class JsonHelper {
    /** A message's extension: its keys are the card's flags. */
    public static class JsonMap extends JSONObject {
        public void enabled(String key, boolean value) {
            try {
                put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }
    }
}
