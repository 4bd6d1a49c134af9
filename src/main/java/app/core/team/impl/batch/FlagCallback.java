package app.core.team.impl.batch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Collects items and hands them to filter in one batch, delayMs after the first pending item, or
 * at once when maxCount items are pending. Runs on its own thread, named by the caller.
 */
public abstract class FlagCallback<T> {
    private final int delayMs;
    private final int maxCount;
    private final ScheduledExecutorService executor;
    private final List<T> pending = new ArrayList<>();
    private boolean scheduled;

    protected FlagCallback(int delayMs, final String name, int maxCount) {
        this.delayMs = delayMs;
        this.maxCount = maxCount;
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public abstract void filter(List<T> list);

    public final synchronized void add(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        pending.addAll(items);
        if (pending.size() >= maxCount) {
            executor.execute(this::flush);
        } else if (!scheduled) {
            scheduled = true;
            executor.schedule(this::flush, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    public final synchronized void clear() {
        pending.clear();
    }

    private void flush() {
        List<T> batch;
        synchronized (this) {
            scheduled = false;
            if (pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        filter(batch);
    }
}
