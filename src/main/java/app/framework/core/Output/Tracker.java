package app.framework.core.Output;

/**
 * Tracks what a callback produced.
 */
public final class Tracker {

    private Tracker() {
    }

    /** A point the tracker marks. */
    public interface Marker {
    }
}
