package app.im.session.net.Call.AckRequest;

import android.os.SystemClock;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import app.im.session.net.Call.AbortableCallback.ChatRoom;

/**
 * The I/O thread of sessions: it runs their tasks and timers and hands each ready channel to the
 * Ready its key is registered with.
 */
public final class ConfigHolder implements Executor {

    /** What a channel registered with this loop does when it is ready. */
    public interface Ready {
        void ready(SelectionKey key);
    }

    private final Selector selector;
    private final Thread thread;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final List<ChatRoom> timers = new ArrayList<>();

    public ConfigHolder(String name) throws IOException {
        selector = Selector.open();
        thread = new Thread(this::loop, name);
        thread.setDaemon(true);
        thread.start();
    }

    public Selector selector() {
        return selector;
    }

    /** Whether the caller runs on this loop's thread. */
    public boolean isOpen() {
        return Thread.currentThread() == thread;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
        selector.wakeup();
    }

    /** Runs the timer at its deadline (elapsedRealtime) unless it is cancelled first. */
    public void getPosition(ChatRoom timer) {
        execute(() -> timers.add(timer));
    }

    public void close() {
        execute(() -> {
            try {
                selector.close();
            } catch (IOException ignored) {
            }
        });
    }

    private void loop() {
        while (selector.isOpen()) {
            try {
                for (Runnable task; (task = tasks.poll()) != null; ) {
                    task.run();
                }
                if (!selector.isOpen()) {
                    return;
                }
                selector.select(runTimers());
                Iterator<SelectionKey> ready = selector.selectedKeys().iterator();
                while (ready.hasNext()) {
                    SelectionKey key = ready.next();
                    ready.remove();
                    if (key.isValid() && key.attachment() instanceof Ready) {
                        ((Ready) key.attachment()).ready(key);
                    }
                }
            } catch (Throwable e) {
                // a failing task or handler does not stop the loop
            }
        }
    }

    // Runs the due timers and drops the cancelled ones; gives how long to wait for the next (0: none).
    private long runTimers() {
        long now = SystemClock.elapsedRealtime();
        long wait = 0;
        Iterator<ChatRoom> it = timers.iterator();
        while (it.hasNext()) {
            ChatRoom timer = it.next();
            if (timer.getPosition() || timer.getDeadline() <= now) {
                it.remove();
                if (!timer.getPosition()) {
                    timer.run();
                }
            } else if (wait == 0 || timer.getDeadline() - now < wait) {
                wait = timer.getDeadline() - now;
            }
        }
        return wait;
    }
}
