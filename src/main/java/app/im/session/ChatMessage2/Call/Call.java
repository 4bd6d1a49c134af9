/*
 * Runs tasks on a lazily created thread pool whose queue orders waiting tasks with
 * PriorityRunnable.compare. execute and executeWithPriority wrap each task in a PriorityRunnable
 * and pass it to enqueue, which drops it while no live pool exists. ensureExecutor and shutdown
 * create and detach the pool under the instance lock, so a pool can be rebuilt after a shutdown.
 */
package app.im.session.ChatMessage2.Call;

import android.os.Build;

import java.util.Comparator;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.im.session.log.core.util.LogUtil;
import app.im.session.task.queue.PriorityRunnable;

public final class Call implements Executor {
    /**
     * One core and one maximum thread that never times out, so tasks run one at a time.
     */
    public static Config introduce = new Config(1, 1, false);
    /**
     * Three core and five maximum threads, and idle core threads may also end.
     */
    public static Config position = new Config(3, 5, true);
    /**
     * Runs each task on the calling thread.
     */
    public static final Executor setLevel = new Executor() {
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };
    /**
     * The cast holds because enqueue only hands PriorityRunnable instances to the pool.
     */
    Comparator<Runnable> comparator = new Comparator<Runnable>() {
        public final int compare(Runnable runnable, Runnable runnable2) {
            return PriorityRunnable.compare((PriorityRunnable) runnable, (PriorityRunnable) runnable2);
        }
    };
    private ExecutorService icon;
    private final String id;
    private final Config name;

    public static final class Config {
        public int NO_TAG;
        public int SCOPE_ALL;
        public boolean allowCoreTimeout; // 是否允许线程超时后销毁
        public int keepAliveMillis; // 线程在空闲状态下最多存活的毫秒数

        /**
         * SCOPE_ALL is the core pool size and NO_TAG the maximum size.
         */
        public Config(int coreSize, int maxSize, boolean allowCoreTimeout) {
            this.SCOPE_ALL = coreSize;
            this.NO_TAG = maxSize;
            this.keepAliveMillis = 30000;
            this.allowCoreTimeout = allowCoreTimeout;
        }
    }

    public Call(String str, Config config) {
        this(str, config, true);
    }

    private static final void setAllowCoreTimeOut(ThreadPoolExecutor threadPoolExecutor, boolean enabled) {
        // allowCoreThreadTimeOut exists only from API level 9.
        if (Build.VERSION.SDK_INT >= 9) {
            threadPoolExecutor.allowCoreThreadTimeOut(enabled);
        }
    }

    private void enqueue(PriorityRunnable priorityRunnable) {
        synchronized (this) {
            // A task submitted before ensureExecutor or after shutdown is lost without error.
            if (this.icon != null && !this.icon.isShutdown()) {
                this.icon.execute(priorityRunnable);
            }
        }
    }

    private ExecutorService createExecutor(Config config) {
        // DiscardPolicy also silently drops any task the pool rejects, such as one arriving while
        // it shuts down.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                config.SCOPE_ALL, config.NO_TAG, (long) config.keepAliveMillis,
                TimeUnit.MILLISECONDS, new PriorityBlockingQueue(11, this.comparator), 
                new NamedThreadFactory(this.id), new ThreadPoolExecutor.DiscardPolicy());
        setAllowCoreTimeOut(threadPoolExecutor, config.allowCoreTimeout);
        return threadPoolExecutor;
    }

    public Call(String str, Config config, boolean z) {
        this.id = str;
        this.name = config;
        if (z) {
            ensureExecutor();
        }
    }

    public final void execute(Runnable runnable) {
        enqueue(new PriorityRunnable(runnable, 0));
    }

    public final void ensureExecutor() {
        synchronized (this) {
            if (this.icon == null || this.icon.isShutdown()) {
                this.icon = createExecutor(this.name);
            }
        }
    }

    public final int getQueueSize() {
        // Reads the field once, so a concurrent shutdown cannot null it between the check and its
        // use.
        ExecutorService executorService = this.icon;
        if (executorService == null) {
            return 0;
        }
        int i = 0;
        if (executorService instanceof ThreadPoolExecutor) {
            Queue queue = ((ThreadPoolExecutor) executorService).getQueue();
            if (queue != null) {
                i = queue.size();
            }
            "response queue size = ".concat(String.valueOf(i));
            LogUtil.getLogger();
        }
        return i;
    }

    public final void executeWithPriority(Runnable runnable, int i) {
        enqueue(new PriorityRunnable(runnable, i));
    }

    public final void shutdown() {
        ExecutorService executorService;
        // Tasks already queued still run after shutdown, and only new submissions are dropped.
        synchronized (this) {
            if (this.icon != null) {
                executorService = this.icon;
                this.icon = null;
            } else {
                executorService = null;
            }
        }
        if (!(executorService == null || executorService.isShutdown())) {
            executorService.shutdown();
        }
    }

    static final class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger name = new AtomicInteger(1);
        private final ThreadGroup id;
        private final String icon;

        NamedThreadFactory(String str) {
            SecurityManager s = System.getSecurityManager();
            this.id = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.icon = str + "#";
        }

        public final Thread newThread(Runnable runnable) {
            // Names are the id, then #, then a counter from 1, so id "net" gives net#1 and then
            // net#2. A stack size of 0 leaves the size to the platform.
            Thread thread = new Thread(this.id, runnable, this.icon + this.name.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from their creator, so both are reset
            // to non-daemon and normal priority 5.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
            return thread;
        }
    }
}
