/*
 * Runs background tasks on one shared scheduled pool, wrapping each so a thrown error is printed
 * instead of lost.
 */
package app.httpdns.dns.options;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorHelper {

    /**
     * Ten core threads, pool created when the class initializes and shared by every caller.
     */
    private static ScheduledExecutorService executor = Executors.newScheduledThreadPool(10);

    public static void execute(Runnable runnable){
        // The Future is dropped, so exceptions from a task are printed here.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }
}
