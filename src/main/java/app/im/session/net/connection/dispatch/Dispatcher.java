package app.im.session.net.connection.dispatch;

import app.im.session.net.connection.executor.TaskExecutor;

public final class Dispatcher {

    public static void execute(TaskExecutor executor, Runnable task) {
        executor.execute(task);
    }
}
