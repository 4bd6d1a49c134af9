package app.im.session.message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The time of the last read receipt of each P2P session: messages sent up to it are read.
 */
final class ReceiptCache {

    static final class Holder {
        static final ReceiptCache INSTANCE = new ReceiptCache();
    }

    private final Map<String, Long> receiptTimes = new ConcurrentHashMap<>();

    long getReceiptTime(String sessionId) {
        Long time = sessionId == null ? null : receiptTimes.get(sessionId);
        return time == null ? 0L : time;
    }
}
