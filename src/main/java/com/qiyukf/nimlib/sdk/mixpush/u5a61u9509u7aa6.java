package com.qiyukf.nimlib.sdk.mixpush;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push settings (only what the messaging internals read so far): whether the user agreed to
 * the push vendor's privacy statement. Kept in the SDK options as JSON.
 */
public class u5a61u9509u7aa6 {
    public boolean 鄎蒅汄岌鋶;

    /** The settings of their JSON form, null for none. */
    public static u5a61u9509u7aa6 溌錌婳儷藔堫滷鯺钠繰霐冔(JSONObject json) {
        if (json == null) {
            return null;
        }
        u5a61u9509u7aa6 config = new u5a61u9509u7aa6();
        config.鄎蒅汄岌鋶 = json.optBoolean("privacyAgreed");
        return config;
    }

    /** The JSON form. */
    public JSONObject 噗趱敼損哳() throws JSONException {
        return new JSONObject().put("privacyAgreed", 鄎蒅汄岌鋶);
    }
}
