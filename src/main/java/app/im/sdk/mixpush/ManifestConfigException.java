package app.im.sdk.mixpush;

/**
 * The app's manifest lacks a component that a push channel needs.
 */
public class ManifestConfigException extends app.im.session.push.ManifestConfigException {

    public ManifestConfigException(String message) {
        super(message);
    }
}
