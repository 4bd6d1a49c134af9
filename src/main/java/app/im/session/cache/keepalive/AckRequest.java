package app.im.session.cache.keepalive;

/**
 * Sends a keep-alive after each delay while started.
 */
abstract class AckRequest {

    protected abstract void start(long delayMillis);

    protected abstract void stop();

    protected abstract void keepAlive();
}
