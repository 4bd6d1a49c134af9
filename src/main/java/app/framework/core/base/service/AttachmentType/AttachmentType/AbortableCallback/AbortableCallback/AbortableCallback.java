/*
 * Declares a contract that extends ApiResult, is parameterised by a Parcelable payload type and a
 * Call subtype, and adds one emit operation.
 */
package app.framework.core.base.service.AttachmentType.AttachmentType.AbortableCallback.AbortableCallback;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.servicekeeper.service.ipc.h.e;

import app.framework.core.base.service.AckRequest.Call;
import app.framework.core.base.service.AttachmentType.AttachmentType.AbortableCallback.ApiResult;

public interface AbortableCallback<Emit extends Parcelable, ServiceUniqueId extends Call> extends ApiResult<ServiceUniqueId> {

    /**
     * The callback must be non-null, and its type argument fixes it to the Emit payload type.
     */
    void emit(@NonNull e<Emit> callback);
}
