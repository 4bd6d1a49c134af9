/*
 * Unchecked exception whose message is always "PackError".
 */
package app.im.session.cache.codec.pack;

public final class BaseTask extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BaseTask() {
        super("PackError");
    }
}
