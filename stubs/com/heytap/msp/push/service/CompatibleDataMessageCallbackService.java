// Stand-in for the Heytap (OPPO) push SDK's CompatibleDataMessageCallbackService: the service OPPO push
// delivers data messages of its older protocol to. No OPPO push runs here, so nothing binds to it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
