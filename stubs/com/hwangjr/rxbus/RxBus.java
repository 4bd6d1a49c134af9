// Stand-in for com.hwangjr.rxbus (RxBus): an event bus that delivers posted objects to the
// @Subscribe methods of registered objects whose tag and parameter type match. Only the members
// the app calls.
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RxBus {
    private static final RxBus BUS = new RxBus();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RxBus get() {
        return BUS;
    }

    public synchronized void register(Object object) {
        if (!subscribers.contains(object)) subscribers.add(object);
    }

    public synchronized void unregister(Object object) {
        subscribers.remove(object);
    }

    /** unregister, under the name one caller uses. */
    public void 塱悀郩勵壈暠桕刴沵丞(Object object) {
        unregister(object);
    }

    public void post(Object event) {
        post(Tag.DEFAULT, event);
    }

    public void post(String tag, Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method m : target.getClass().getMethods()) {
                Subscribe s = m.getAnnotation(Subscribe.class);
                if (s == null || m.getParameterTypes().length != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
                boolean tagged = s.tags().length == 0 && Tag.DEFAULT.equals(tag);
                for (Tag t : s.tags()) tagged |= t.value().equals(tag);
                if (!tagged) continue;
                Runnable call = () -> {
                    synchronized (RxBus.this) {
                        if (!subscribers.contains(target)) return;
                    }
                    try {
                        m.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                };
                if (s.thread() == EventThread.MAIN_THREAD) main.post(call);
                else call.run();
            }
        }
    }
}
