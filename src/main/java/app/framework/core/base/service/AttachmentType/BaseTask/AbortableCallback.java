/*
 * Marker interface that adds no members to the Call type it extends.
 */
package app.framework.core.base.service.AttachmentType.BaseTask;

public interface AbortableCallback extends app.framework.core.base.service.ApiResult.Call { }
