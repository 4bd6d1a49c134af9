/*
 * An AckRequest for a connection and task config, backed by AvatarCache.create(false).
 */
package app.core.im.cache.task;

import app.core.im.client.connection.Connection;

public final class AppContextHolder extends AckRequest {
    public AppContextHolder(Connection connection, TaskConfig taskConfig) {
        super(AvatarCache.create(false), connection, taskConfig);
    }
}
