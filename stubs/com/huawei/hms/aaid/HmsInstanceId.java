// Stand-in for Huawei HMS's HmsInstanceId (push tokens). There are no Huawei Mobile Services here:
// no token is issued and there is none to delete.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        return null;
    }

    public void deleteToken(String appId, String scope) throws Exception {
    }
}
