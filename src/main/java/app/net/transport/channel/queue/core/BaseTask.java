package app.net.transport.channel.queue.core;

/**
 * The outcome of one queued write: create when every byte went out, getLength with the cause when
 * it never will.
 */
public interface BaseTask {

    void create();

    void getLength(Throwable cause);
}
