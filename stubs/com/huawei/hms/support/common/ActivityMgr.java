// Stand-in for Huawei HMS's ActivityMgr: HMS tracks no activity here.
package com.huawei.hms.support.common;

import android.app.Activity;

public enum ActivityMgr {
    INST;

    public Activity getCurrentActivity() {
        return null;
    }
}
