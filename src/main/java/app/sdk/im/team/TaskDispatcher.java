package app.sdk.im.team;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs team tasks one after another on one worker thread. */
public final class TaskDispatcher {
    private static final TaskDispatcher instance = new TaskDispatcher();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TeamTaskDispatcher");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskDispatcher getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }
}
