/*
 * Contract for a service unique id: a non-null scope string plus its AckRequest kind.
 */
package app.framework.core.base.service.AckRequest;

import androidx.annotation.NonNull;

public interface Call<ServiceKeeper extends app.framework.core.base.service.ApiResult.Call> {

    @NonNull
    String getScope();

    AckRequest getAckRequest();

}
