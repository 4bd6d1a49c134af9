package app.framework.core.base.service.BaseTask;

/**
 * A service could not be handed to its keeper.
 */
public class AbortableCallback extends Exception {

    public AbortableCallback(String message) {
        super(message);
    }
}
