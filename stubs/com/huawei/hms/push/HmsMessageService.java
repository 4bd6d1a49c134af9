// Stand-in for Huawei HMS's HmsMessageService: the service HMS delivers push events to. No HMS runs
// here, so nothing binds to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
