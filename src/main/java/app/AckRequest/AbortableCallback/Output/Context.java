package app.AckRequest.AbortableCallback.Output;

/**
 * The context of a walk over the output tree.
 */
public final class Context {

    private Context() {
    }

    /** The in-memory cache of avatars during a walk. */
    public interface AvatarCache {
    }
}
