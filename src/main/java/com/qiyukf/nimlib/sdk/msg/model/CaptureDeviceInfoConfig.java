package com.qiyukf.nimlib.sdk.msg.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** Which device facts the client may capture, one flag each. */
public class CaptureDeviceInfoConfig implements Serializable {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public CaptureDeviceInfoConfig(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The flags of their JSON form, null for none; a missing flag is true. */
    public static CaptureDeviceInfoConfig 溌錌婳儷藔堫滷鯺钠繰霐冔(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new CaptureDeviceInfoConfig(json.optBoolean("first", true), json.optBoolean("second", true), json.optBoolean("third", true));
    }

    /** The JSON form. */
    public JSONObject 塱悀郩勵壈暠桕刴沵丞() throws JSONException {
        return new JSONObject().put("first", first).put("second", second).put("third", third);
    }
}
