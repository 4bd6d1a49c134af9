package app.framework.core.base.service.AttachmentType.AttachmentType.Call;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.framework.core.base.service.AttachmentType.AckRequest;

/**
 * The registry of running service keepers: a keeper is in it from its start to its stop.
 */
public class AbortableCallback {

    private final Set<AckRequest> keepers = new CopyOnWriteArraySet<>();

    public void register(AckRequest keeper) {
        keepers.add(keeper);
    }

    public void unregister(AckRequest keeper) {
        keepers.remove(keeper);
    }
}
