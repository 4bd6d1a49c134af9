/*
 * Fixes both type arguments of the generic AbortableCallback base to Object and adds the marker
 * interface.
 */
package app.framework.core.base.service.AttachmentType.BaseTask;

public class Call extends app.framework.core.base.service.ApiResult.AbortableCallback<Object, Object> implements AbortableCallback {
    private static final String TAG = "\u5a61\u9509\u7aa6";
}
