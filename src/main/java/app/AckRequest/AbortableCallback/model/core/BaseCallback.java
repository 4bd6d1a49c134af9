package app.AckRequest.AbortableCallback.model.core;

/**
 * A message callback; AbortableCallback is the one that handles nothing.
 */
public interface BaseCallback extends BaseNode {

    class AbortableCallback extends BaseNode.AbortableCallback implements BaseCallback {
    }
}
