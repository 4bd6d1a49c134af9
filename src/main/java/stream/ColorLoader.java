package stream;

/**
 * Types of the streamed text requests.
 */
public class ColorLoader {
    /** One running stream request, handed to each event of it. */
    public interface Call {
        void cancel();
    }
}
