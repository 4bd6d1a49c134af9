package app.im.session.push;

/**
 * The app's manifest lacks a component that a push channel needs.
 */
public class ManifestConfigException extends Exception {

    public ManifestConfigException(String message) {
        super(message);
    }
}
