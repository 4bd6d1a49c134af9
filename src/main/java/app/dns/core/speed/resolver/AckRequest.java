package app.dns.core.speed.resolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import app.dns.rtt.Holder;

/**
 * Races the addresses of one domain on the executor. When every address is measured, the
 * reachable ones go to onSuccess fastest first, or all of them to onFailure when none answered.
 */
final class AckRequest {

    private final List<Call> calls;
    private final ExecutorService executor;
    private final Callback callback;
    private final Holder.Scorer scorer = new Holder.Scorer();

    AckRequest(List<Call> calls, ExecutorService executor, Callback callback) {
        this.calls = new ArrayList<>(calls);
        this.executor = executor;
        this.callback = callback;
    }

    void start() {
        final AtomicInteger left = new AtomicInteger(calls.size());
        for (final Call call : calls) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    call.time = scorer.ping(call.getIp());
                    if (left.decrementAndGet() == 0) {
                        finish();
                    }
                }
            });
        }
    }

    private void finish() {
        List<Call> reachable = new ArrayList<>();
        for (Call call : calls) {
            if (call.time >= 0) {
                reachable.add(call);
            }
        }
        if (reachable.isEmpty()) {
            callback.onFailure(calls);
            return;
        }
        Collections.sort(reachable, new Comparator<Call>() {
            @Override
            public int compare(Call a, Call b) {
                return a.time - b.time;
            }
        });
        callback.onSuccess(reachable.get(0), reachable);
    }

    interface Callback {

        void onSuccess(Call fastest, List<Call> reachable);

        void onFailure(List<Call> all);
    }
}
