package com.dalvilia.chate.permission;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * The app's permission interceptor: grants and refusals go straight to the screen's callback.
 */
public class PermissionInterceptor implements IPermissionInterceptor {
}
