/*
 * Entry points that choose the writer for AbortableCallback.start. The five-argument form uses an
 * ApiResult writer with fixed values in the expiredDays and maxFileBytes slots. The seven-argument
 * form uses a SizedLogWriter and passes the caller's values through.
 */
package app.im.session.applog.attachmenttype.basetask;

import app.im.session.applog.attachmenttype.ApiResult;
import app.im.session.applog.attachmenttype.SizedLogWriter;

public class Call extends AbortableCallback {
    public Call() {
    }

    public static void start(String scopeKey, String projectId, String emitter, int logLevel, boolean hasSubscribers) {
        AbortableCallback.start(new ApiResult(), scopeKey, projectId, emitter, logLevel, 25165824, 8388608, hasSubscribers);
    }

    public static void start(String scopeKey, String projectId, String emitter, int logLevel, int expiredDays, int maxFileBytes, boolean hasSubscribers) {
        AbortableCallback.start(new SizedLogWriter(), scopeKey, projectId, emitter, logLevel, expiredDays, maxFileBytes, hasSubscribers);
    }
}
