/*
 * Switchable callback contract: enable, disable, and a non-null unique id of type Call.
 */
package app.framework.core.base.service.callback;

import androidx.annotation.NonNull;

public interface AckRequest<ServiceUniqueId extends app.framework.core.base.service.AckRequest.Call> {

    void enable();

    void disable();

    @NonNull
    ServiceUniqueId getUniqueId();
}
