package app.core.team.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Delivers team message receipts to the observers registered for them. */
public final class ObserverNotifier {
    private static final List<Consumer<List<?>>> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(Consumer<List<?>> listener) {
        listeners.add(listener);
    }

    public static void notifyListeners(List<?> receipts) {
        for (Consumer<List<?>> listener : listeners) {
            listener.accept(receipts);
        }
    }
}
