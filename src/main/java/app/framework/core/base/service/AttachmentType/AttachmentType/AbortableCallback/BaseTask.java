/*
 * Abstract task base that ties its lifecycle to the object held in getPosition: starting registers
 * the task, stopping unregisters it, and each result returned by emit is attached to that same
 * object. Lookups and emits delegate to the superclass and cast its results to ApiResult.
 */
package app.framework.core.base.service.AttachmentType.AttachmentType.AbortableCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.framework.core.base.service.ApiResult.AbortableCallback;

public abstract class BaseTask<ServiceUniqueId extends AttachmentType, ServiceTick extends ApiResult> extends AbortableCallback implements app.framework.core.base.service.AttachmentType.AckRequest {

    /**
     * Set by the constructor and shared with every emitted result through attach.
     */
    @NonNull
    protected app.framework.core.base.service.AttachmentType.AttachmentType.Call.AbortableCallback getPosition;

    public BaseTask(@NonNull app.framework.core.base.service.AttachmentType.AttachmentType.Call.AbortableCallback getPosition) {
        this.getPosition = getPosition;
    }

    @Override
    public final void onStart() {
        // The superclass start runs first; the method is final, so subclasses cannot skip
        // registration.
        super.onStart();
        getPosition.register(this);
    }

    @Nullable
    @Override
    public final ApiResult lookup(@NonNull String key) {
        // A null result passes through the cast unchanged.
        return (ApiResult) super.findByKey(key);
    }

    @Override
    public final app.framework.core.base.service.AttachmentType.AckRequest emit(@NonNull app.framework.core.base.service.AttachmentType.AckRequest callback) throws app.framework.core.base.service.BaseTask.AbortableCallback {
        // The ServiceTick cast is unchecked, so it is checked at runtime only against its bound.
        ApiResult baseTask = (ApiResult) super.emit((ServiceTick) callback);
        // hand the registry to the emitted tick before returning it
        baseTask.attach(getPosition);
        return baseTask;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistration runs after the superclass stop, mirroring onStart.
        getPosition.unregister(this);
    }
}
