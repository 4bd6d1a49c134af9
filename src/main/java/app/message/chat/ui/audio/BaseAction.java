package app.message.chat.ui.audio;

/**
 * Base of the views a message is shown with: the layout to inflate, the views to look up in it,
 * and the binding of the message's data to them.
 */
public abstract class BaseAction {
    protected abstract int getLayoutId();

    protected abstract void findViews();

    protected abstract void bindData();
}
