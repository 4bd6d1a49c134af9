package app.im.session.dispatch.batch.session;

/**
 * Numbered fields of a request.
 */
public final class BaseTask extends app.im.session.cache.codec.session.Output {

    public void setKind(int key, String value) {
        properties.putString(key, value);
    }
}
