/*
 * Applies a valid cache response to CacheStore, picking the operation by response type (1 sets
 * items, 2 creates, 3 removes) and passing the response id.
 */
package app.im.session.cache.packet$handler;

import app.im.session.cache.CacheStore;
import app.im.session.cache.packet$response.CacheResponse;
import app.im.session.core.Dispatcher$Record;
import app.im.session.core.dispatch.Handler;

public final class BaseTask extends Handler {

    @Override
    public final void clear(Dispatcher$Record record) {
        if (!record.isValid()) {
            return;
        }

        final CacheResponse response = (CacheResponse) record;
        // Any type other than 1, 2 or 3 matches no case and changes nothing.
        switch (response.getType()) {
            case 1:
                CacheStore.setItems(response.getId());
                break;

            case 2:
                CacheStore.create(response.getId());
                break;

            case 3:
                CacheStore.removeItems(response.getId());
                break;
        }

    }
}
