/*
 * Decides whether one push type can be used by running a fixed chain of checks and returning false
 * at the first one that fails. Subclasses supply the SDK, framework and manifest tests.
 * checkAvailable calls them in order after it asks SuggestConfig whether the stored type is
 * enabled.
 */
package app.push.mixsuggest;

import android.content.Context;

import app.push.mixpush.channel.SuggestConfig;
import app.push.mixpush.log.DebugLog;

public abstract class AbortableCallback {

    /**
     * Push type number set by the constructor and passed to SuggestConfig.isTypeEnabled by
     * isPushRegistered.
     */
    protected final int SCOPE_ALL;

    public AbortableCallback(int type){
        this.SCOPE_ALL = type;
    }

    protected boolean isPushRegistered(){
        return SuggestConfig.isTypeEnabled(SCOPE_ALL);
    }

    /**
     * Final, so subclasses cannot change the order: enabled, SDK present, framework supported,
     * manifest valid. The enabled check sits outside any try, while each subclass test has its own
     * catch. A test that throws any Throwable, such as an error from a missing SDK class, yields
     * false instead of propagating.
     */
    public final boolean checkAvailable(Context context) {
        if(!isPushRegistered()) {
            "no push register, puthType=".concat(String.valueOf(SCOPE_ALL));
            DebugLog.logError();
            return false;
        }
        try{
            if(!isSdkFound()) {
                "push SDK not found, puthType=".concat(String.valueOf(SCOPE_ALL));
                DebugLog.logError();
                return false;
            }
        }catch (Throwable tr) {
            "push SDK found error, puthType=".concat(String.valueOf(SCOPE_ALL)).concat(",exception = ").concat(tr.toString());
            DebugLog.logError();
            return false;
        }
        try{
            if (!isFrameworkSupported(context)){
                "framework not support, puthType=".concat(String.valueOf(SCOPE_ALL));
                DebugLog.logError();
                return false;
            }
        }catch (Throwable tr) {
            "framework support error, puthType=".concat(String.valueOf(SCOPE_ALL)).concat(",exception = ").concat(tr.toString());
            DebugLog.logError();
            return false;
        }
        try{
            if (!checkManifest(context)){
                "manifest config not valid, puthType=".concat(String.valueOf(SCOPE_ALL));
                DebugLog.logError();
                return false;
            }
        }catch (Throwable tr) {
            "manifest config error, puthType=".concat(String.valueOf(SCOPE_ALL)).concat(",exception = ").concat(tr.toString());
            DebugLog.logError();
            return false;
        }
        return true;
    }

    protected abstract boolean isSdkFound();

    protected abstract boolean checkManifest(Context context);

    protected abstract boolean isFrameworkSupported(Context context);

}
