/*
 * Measures each host's response time in parallel on the supplied executor and reports the results
 * to a listener. Each task pings the host's IP through the scorer and records a copy of the host
 * with time set to ping plus the host's delay, or -1 when unreachable. Results are collected under
 * this object's lock. Each reachable host triggers onUpdate with the sorted successful list, and
 * once the number of results equals the number of hosts, onComplete receives all results sorted.
 */
package app.dns.resolver;

import app.base.log.Logger;
import app.dns.rtt.Holder;
import com.qiyukf.httpdns.util.u8034u9c55;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AckRequest {
    private final BaseTask listener;
    private final Holder.Scorer scorer;
    private final ExecutorService executor;
    private List<Call> calls = new ArrayList<>();
    private List<Call> results = new ArrayList<>();
    private List<Call> successful = new ArrayList<>();

    public AckRequest(List<Call> hosts, ExecutorService executorService, BaseTask listener) {
        calls.addAll(hosts);
        this.listener = listener;
        scorer = new Holder.Scorer();
        executor = executorService;
    }

    // Null entries and unreachable entries (time -1) are ordered last.
    private void sort(List<Call> data) {
        // Example: times 30, -1 and 10 sort to 10, 30, -1, so the fastest host comes first.
        Collections.sort(data, (model1, model2) -> {
            if (model1 == null) {
                return model2 == null ? 0 : 1;
            }
            if (model2 == null) {
                return -1;
            }
            int t1 = model1.getPosition();
            int t2 = model2.getPosition();
            if (t1 == -1) {
                return t2 == -1 ? 0 : 1;
            }
            if (t2 == -1) {
                return -1;
            }
            return t1 - t2;
        });
    }

    /**
     * Synchronized with addSuccess so that tasks finishing concurrently append to the shared lists
     * one at a time, and completion is judged on a consistent count.
     */
    private synchronized void addResult(Call model) {
        results.add(model);
        checkComplete();
    }

    private void notifyDone() {
        sort(results);
        if (listener != null) {
            listener.onComplete(results);
        }
    }

    private synchronized void addSuccess(Call model) {
        results.add(model);
        successful.add(model);
        // Re-sorted on every success so the listener always sees reachable hosts ordered fastest
        // first; it receives this same list object.
        sort(successful);
        if (listener != null) {
            listener.onUpdate(model, successful);
        }
        checkComplete();
    }

    private boolean checkComplete() {
        // An empty host list submits no tasks, so submitAll runs this check itself.
        if (results.size() != calls.size()) {
            return false;
        }
        notifyDone();
        return true;
    }

    /**
     * With no hosts, onComplete fires at once on the caller's thread with an empty list.
     */
    public final void submitAll() {
        if (calls.isEmpty()) {
            checkComplete();
        }
        for (Call id : calls) {
            executor.submit(new Runnable() {
                @Override
                public final void run() {
                    Call model = null;
                    try {
                        String ip = id.getIp();
                        int ping = scorer.ping(ip);
                        // Example: a ping of 20 with a delay of 5 gives 25. A ping of -1 stays -1
                        // so unreachable hosts keep that marker.
                        int response = ping == -1 ? -1 : ping + id.getLength();
                        model = new Call(id);
                        if (response == -1) {
                            model.setTime(-1);
                            addResult(model);
                        } else {
                            model.setTime(response);
                            addSuccess(model);
                        }
                    } catch (Throwable e) {
                        Logger logger = u8034u9c55.鼾觛项塘灅荩钭蘸烞愯堣;
                        if (logger.isEnabled()) {
                            logger.error("[SerialRttScoreTask]run error : " + e.getMessage());
                        }
                        // If the failure came before the copy existed, a null result is still
                        // counted so the total can reach the host count and onComplete fires;
                        // nulls sort last.
                        if (model == null) {
                            addResult(null);
                        }
                    }
                }
            });
        }
    }

    public interface BaseTask {
        void onUpdate(Call one, List<Call> all);

        void onComplete(List<Call> all);
    }
}
