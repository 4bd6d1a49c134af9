package app.dns.core.report.stats.tracker;

import com.qiyukf.httpdns.net.http.request.HttpRequest;

/** Counts the server requests made since the network last changed. */
public final class RequestMonitor {
    private static final RequestMonitor instance = new RequestMonitor();
    private int count;

    public static RequestMonitor SCOPE_ALL() {
        return instance;
    }

    public synchronized void getLength(HttpRequest request) {
        count++;
    }

    public synchronized void create() {
        count = 0;
    }

    public synchronized int getCount() {
        return count;
    }
}
