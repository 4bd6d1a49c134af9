// Stand-in for Huawei HMS's HuaweiApiAvailability: Huawei Mobile Services are never present here.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** HMS's code for "services missing". */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
