package app.AckRequest.AbortableCallback.Output;

/**
 * The kinds of node of the output tree, one Cursor2 callback each.
 */
public final class Nodes {

    private Nodes() {
    }

    /** Opens the tree. */
    public interface Flag extends Node {
    }

    public interface Section extends Node {
    }

    /** Closes the tree. */
    public interface AbortableCallback extends Node {
    }

    /** An avatar resource. */
    public interface AvatarCache extends Node {
    }

    /** A title resource. */
    public interface Item extends Node {
    }

    /** An image resource. */
    public interface Entry extends Node {
    }
}
