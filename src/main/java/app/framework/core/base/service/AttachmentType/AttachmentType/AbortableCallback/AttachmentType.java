package app.framework.core.base.service.AttachmentType.AttachmentType.AbortableCallback;

/**
 * The unique id a keeper's services are known by.
 */
public interface AttachmentType extends app.framework.core.base.service.AckRequest.Call {
}
