package app.framework.core.base.service.AttachmentType.AttachmentType.AbortableCallback;

import app.framework.core.base.service.AttachmentType.AckRequest;

/**
 * A service that a keeper hands out; attach gives it the registry of keepers it lives in.
 */
public interface ApiResult<ServiceUniqueId extends app.framework.core.base.service.AckRequest.Call> extends AckRequest {

    void attach(app.framework.core.base.service.AttachmentType.AttachmentType.Call.AbortableCallback registry);
}
