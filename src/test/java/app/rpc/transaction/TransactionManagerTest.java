package app.rpc.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.rpc.core.callback.AbortableCallback;
import app.rpc.core.callback.AudioConfig;

@RunWith(RobolectricTestRunner.class)
public class TransactionManagerTest {

    public interface Echo {
        String upper(String s);

        app.media.upload.file.AbortableCallback<String> later(String s);
    }

    /** An implementation answers async calls by completing the running transaction and dispatching it. */
    public static class EchoImpl extends BaseSessionTask implements Echo {
        @Override
        public String upper(String s) {
            return s.toUpperCase();
        }

        @Override
        public app.media.upload.file.AbortableCallback<String> later(String s) {
            if (s == null) {
                throw new IllegalArgumentException("no text");
            }
            newInstance().sync(s + "!");
            return null;
        }
    }

    private static <T> AudioConfig<T> recorder(final List<Object> out) {
        return new AudioConfig<T>() {
            @Override public void onSuccess(T result) { out.add(result); }
            @Override public void onFailed(int code) { out.add(code); }
            @Override public void onException(Throwable e) { out.add(e.getMessage()); }
        };
    }

    @Test
    public void proxyCallsRunOnTheImplementationAndAsyncResultsArriveOnTheCallersLooper() throws Exception {
        TransactionManager.register(Echo.class, new EchoImpl());
        Echo echo = new ProxyFactory().getProxy(Echo.class);
        assertEquals("ABC", echo.upper("abc"));

        List<Object> out = new ArrayList<>();
        echo.later("hi").enqueue(TransactionManagerTest.<String>recorder(out));
        assertTrue(out.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi!", out.get(0));

        echo.later(null).enqueue(TransactionManagerTest.<String>recorder(out));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no text", out.get(1));

        // a caller without a looper gets its result on the main thread
        Thread caller = new Thread(() -> echo.later("bg").enqueue(TransactionManagerTest.<String>recorder(out)));
        caller.start();
        caller.join();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bg!", out.get(2));
    }

    public interface Pending {
        AbortableCallback hold();
    }

    /** Never dispatches: the call stays pending until aborted. */
    public static class PendingImpl extends BaseSessionTask implements Pending {
        @Override
        public AbortableCallback hold() {
            return null;
        }
    }

    @Test
    public void anAbortedCallDeliversNothingAndAServiceWithoutImplementationFails() {
        TransactionManager.register(Pending.class, new PendingImpl());
        List<Object> out = new ArrayList<>();
        AbortableCallback call = new ProxyFactory().getProxy(Pending.class).hold();
        call.setCallback(recorder(out));
        assertTrue(call.abort());
        assertFalse(call.abort());

        new ProxyFactory().getProxy(Echo2.class).later("x").setCallback(recorder(out));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, out.size());
        assertEquals(404, out.get(0));
    }

    public interface Echo2 {
        AbortableCallback later(String s);
    }
}
