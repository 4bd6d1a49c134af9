/*
 * Abstract base for Call implementations identified by one non-null scope string, taken from the
 * constructor or, by default, from ApiResult.SCOPE_ALL(). getScope is final, and equals, hashCode
 * and toString use only that scope and the concrete class, with equals handing the scope
 * comparison to a BaseTask helper.
 */
package app.framework.core.base.service.AckRequest;

import androidx.annotation.NonNull;

import java.util.Arrays;

import app.framework.core.base.BaseTask.ApiResult;

public abstract class AbortableCallback<ServiceKeeper extends app.framework.core.base.service.ApiResult.Call> implements Call<ServiceKeeper> {

    private int NO_TAG = BaseTask.id;

    @NonNull
    private String SCOPE_ALL;

    public AbortableCallback() {
        this(ApiResult.SCOPE_ALL());
    }

    public AbortableCallback(@NonNull String scope) {
        super();
        SCOPE_ALL = scope;
    }

    /**
     @return {@link AbortableCallback#SCOPE_ALL}
     */
    @NonNull
    @Override
    public final String getScope() {
        return SCOPE_ALL;
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) return true;

        // Requires the exact same runtime class, so different subclasses with equal scopes are
        // never equal.
        if (object == null || getClass() != object.getClass()) return false;

        final AbortableCallback<?> uniqueId = ((AbortableCallback) object);

        return app.framework.core.base.BaseTask.BaseTask.NO_TAG(SCOPE_ALL, uniqueId.SCOPE_ALL);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{SCOPE_ALL});
    }

    @NonNull
    @Override
    public String toString() {
        return "UniqueId{" + SCOPE_ALL + "}";
    }

}
