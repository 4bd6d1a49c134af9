package app.im.session.model;

/**
 * SDK mode.
 */
public enum BaseTask {
    INIT
}
