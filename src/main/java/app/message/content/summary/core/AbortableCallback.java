/*
 * Module that maps one request class to its task class and several record classes to handler
 * instances; each getter builds a new HashMap on every call, so the returned maps are independent
 * of each other.
 */
package app.message.content.summary.core;

import java.util.HashMap;
import java.util.Map;

import app.rpc.transaction.BaseSessionTask;
import app.message.content.core.AbstractRecord;
import app.message.content.core.BaseTask.BaseTask;
import app.message.content.summary.message.ApiResult;
import app.i18n.locale.impl.LocaleBase;
import app.message.content.summary.AbortableCallback.AckRequest;

public class AbortableCallback implements app.message.content.module.AbortableCallback {

    /**
     * 任务类映射表
     */
    @Override
    public final Map<Class<?>, Class<? extends BaseSessionTask>> getTaskClasses() {
        // Sized for the single mapping added below.
        Map<Class<?>, Class<? extends BaseSessionTask>> map = new HashMap<>(1);
        
        map.put(app.message.content.remote.request.AbortableCallback.class, app.message.content.summary.job.AbortableCallback.class);
        return map;
    }

    /**
     * 处理器映射表
     */
    @Override
    public final Map<Class<? extends AbstractRecord>, BaseTask> getHandlers() {
        // Keys are record classes and values are handler instances, created anew on each call.
        Map<Class<? extends AbstractRecord>, BaseTask> map = new HashMap<>();

        map.put(LocaleBase.class, new app.message.content.summary.AbortableCallback.AbortableCallback());
        // Created once so the same instance serves both record classes put below, and any state it
        // holds is shared between them.
        app.message.content.summary.AbortableCallback.Call info = new app.message.content.summary.AbortableCallback.Call();
        map.put(app.message.content.summary.message.BaseTask.class, info);
        // 两种记录共用同一个处理器
        map.put(app.message.content.summary.message.AbortableCallback.class, info);

        map.put(ApiResult.class, new AckRequest());
        map.put(app.message.content.summary.message.AckRequest.class, new app.message.content.summary.AbortableCallback.BaseTask());
        return map;
    }

    /**
     * The lifecycle hooks are final and empty, so this module does no setup or teardown work.
     */
    @Override
    public final void init() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

}
