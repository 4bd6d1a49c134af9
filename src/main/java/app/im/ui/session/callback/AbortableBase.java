package app.im.ui.session.callback;

/**
 * The three hooks a session callback offers: its layout, closing the session, and the result.
 */
public abstract class AbortableBase {

    protected abstract int getLayoutId();

    protected abstract void closeSession();

    protected abstract void onResult(Object obj);
}
