/*
 * Decides whether Huawei push can be used in this app on this device, through three checks on an
 * AbortableCallback. isSdkIncluded tests that the HMS client class can be loaded. getPosition
 * checks that the manifest declares the push service for this package's messaging action.
 * SCOPE_ALL tests the Android SDK level, then the EMUI system properties read by EmuiVersion, then
 * HMS availability, and returns false at the first check that fails.
 */
package app.push.huawei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.api.HuaweiApiAvailability;

import app.im.session.mixpush.AttachmentType;
import app.im.session.mixpush.ManifestConfigException;
import app.im.session.mixpush.base.AbortableCallback;
import app.im.session.util.ResponseInfo;
import app.im.session.AppLog.DebugLog;

public final class BaseTask extends AbortableCallback {
    public BaseTask(int type) {
        super(type);
    }

    /**
     * Catching Throwable turns a missing HMS class or any runtime error into false, and only a
     * result code of 0 counts as available.
     */
    private static boolean isHmsAvailable(Context context) {
        try {
            int result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
            return result == 0;
        } catch (Throwable e) {
            return false;
        }
    }

    // True when the HMS client library is on the classpath.
    @Override
    protected final boolean isSdkIncluded() {
        try {
            // Class.forName throws when the class is absent, so reaching the next line means the
            // class is present.
            String className = Class.forName("com.huawei.hms.api.HuaweiApiClient").getName();
            DebugLog.trace();
            return true;
        } catch (Throwable e) {
            DebugLog.trace();
            return false;
        }
    }

    /**
     * Succeeds when AttachmentType.checkService accepts the intent for the named service; a
     * ManifestConfigException becomes false, and any other exception reaches the caller.
     */
    @Override
    protected final boolean getPosition(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent("com.huawei.push.action.MESSAGING_EVENT");
            // Limiting the intent to this package means only the app's own components can match.
            intent.setPackage(packageName);
            AttachmentType.checkService(packageManager, intent, "com.qiyukf.nimlib.mixpush.hw.HWPushService");
            return true;
        } catch (ManifestConfigException e) {
            StringBuilder message = new StringBuilder("HW android manifest miss push config ");
            message.append(e.getMessage());
            DebugLog.trace();
            return false;
        }
    }

    /**
     * A device at SDK 16 returns false here without reading the EMUI properties or querying HMS.
     */
    @Override
    protected final boolean SCOPE_ALL(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 17) {
            StringBuilder message = new StringBuilder("HW Device Android SDK Version = ");
            message.append(sdkVersion);
            message.append(" < 17");
            DebugLog.trace();
            return false;
        } else if (!(new EmuiVersion()).isEmui()) {
            DebugLog.trace();
            return false;
        } else if (!isHmsAvailable(context)) {
            DebugLog.trace();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both properties are read once, when the object is built; the version falls back to null and
     * the level to "0".
     */
    public static final class EmuiVersion {
        private String emuiVersion = ResponseInfo.getSystemProperty("ro.build.version.emui", (String)null);
        private int apiLevel;

        public EmuiVersion() {
            String level = ResponseInfo.getSystemProperty("ro.build.hw_emui_api_level", "0");

            try {
                // A non-numeric level such as "abc" throws NumberFormatException, which is caught
                // below, so apiLevel stays 0.
                this.apiLevel = Integer.parseInt(level);
                StringBuilder message = new StringBuilder("get EMUI version is:");
                message.append(this.emuiVersion);
                message.append(" api level = ");
                message.append(this.apiLevel);
                DebugLog.trace();
            } catch (Throwable e) {
                StringBuilder message = new StringBuilder("get EMUI error, version is:");
                message.append(this.emuiVersion);
                message.append(" api level = ");
                message.append(level);
                DebugLog.traceError();
            }

        }

        /**
         * Both must hold: a non-empty version string and a level of at least 10. A missing level
         * property gives "0", so the result is false.
         */
        public final boolean isEmui() {
            if (TextUtils.isEmpty(this.emuiVersion)) {
                return false;
            } else {
                return this.apiLevel >= 10;
            }
        }
    }
}
