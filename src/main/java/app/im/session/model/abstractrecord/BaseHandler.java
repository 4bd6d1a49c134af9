package app.im.session.model.abstractrecord;

import java.util.HashMap;
import java.util.Map;

import app.im.session.model.Records.AbstractRecord;

/**
 * Handles one kind of response and hands its result to the request waiting for it.
 */
public abstract class BaseHandler {

    /**
     * Told the result code and result of the request it waits for.
     */
    public interface Pending {
        void onResult(int code, Object result);
    }

    private static final Map<Integer, Pending> pending = new HashMap<>();

    public abstract void handle(AbstractRecord record);

    /**
     * Registers the callback for the request with this serial.
     */
    public static synchronized void expect(int serial, Pending callback) {
        pending.put(serial, callback);
    }

    public static void process(AbstractRecord record, Object result) {
        Pending callback;
        synchronized (BaseHandler.class) {
            callback = pending.remove(record.getSerial());
        }
        if (callback != null) {
            callback.onResult(record.getCode(), result);
        }
    }
}
