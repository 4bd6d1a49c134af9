package app.im.session.task.queue;

/**
 * A task with a priority; higher priorities run first, equal ones in the order they came.
 */
public final class PriorityRunnable implements Runnable {
    private static final java.util.concurrent.atomic.AtomicLong counter = new java.util.concurrent.atomic.AtomicLong();

    private final Runnable runnable;
    private final int priority;
    private final long sequence = counter.getAndIncrement();

    public PriorityRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        runnable.run();
    }

    public static int compare(PriorityRunnable a, PriorityRunnable b) {
        if (a.priority != b.priority) {
            return a.priority > b.priority ? -1 : 1;
        }
        return Long.compare(a.sequence, b.sequence);
    }
}
