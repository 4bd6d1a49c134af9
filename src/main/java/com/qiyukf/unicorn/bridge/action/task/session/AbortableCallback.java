/*
 * Re-declares the base class's layout, close-session and result hooks as abstract, so each
 * concrete subclass must supply all three.
 */
package com.qiyukf.unicorn.bridge.action.task.session;

public abstract class AbortableCallback extends app.im.ui.session.callback.AbortableBase {
    @Override
    protected abstract int getLayoutId();

    @Override
    protected abstract void closeSession();

    @Override
    protected abstract void onResult(Object obj);
}
