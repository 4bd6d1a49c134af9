/*
 * Starts the messaging runtime from a given Context: the application context goes to a job-package
 * component, then the service, the receiver and KeepAlive are initialised, in that order.
 */
package app.im.session.cache;

import android.content.Context;

import com.qiyukf.nimlib.service.NimReceiver;
import com.qiyukf.nimlib.service.NimService;

import app.im.session.cache.keepalive.KeepAlive;

public final class AppContextHolder {

    public static void init(Context context) {
        // The application context is passed rather than the caller's, so an Activity given here is
        // not held.
        com.qiyukf.nimlib.job.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.鼾觛项塘灅荩钭蘸烞愯堣().溌錌婳儷藔堫滷鯺钠繰霐冔(context.getApplicationContext());
        NimService.溌錌婳儷藔堫滷鯺钠繰霐冔();
        NimReceiver.婡锉窦(context);
        KeepAlive.init();
    }

}
