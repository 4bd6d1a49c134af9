/*
 * Sends logging settings to AppLog, taking the directory from Logger for TYPE_LOG, a level from
 * debug state and encryption from ImSdkState.
 */
package app.im.session;

import app.im.session.debug.DebugLog;
import app.im.session.log.AppLog;
import app.im.session.log.LogOption;
import app.im.session.storage.core.CallType;
import app.im.session.storage.core.Logger;

final class LogInitializer {
    /**
     * 按日志存储目录与调试状态初始化日志配置
     * */
    public static void setup(boolean isLogEnabled) {
        CallType callType = CallType.TYPE_LOG;
        // Level is 4 only when DebugLog is in debug and LogOption is off, otherwise 3; encryption
        // reads bit 1 set through ImSdkState.setFlags, so flags must be set before setup.
        AppLog.setLogEnabled(
                isLogEnabled,
                Logger.channel()
                        .toString(callType),
                DebugLog.isDebug()
                        && !LogOption.isEnabled()
                        ? 4 : 3,
                ImSdkState.isEncrypted());
    }
}
