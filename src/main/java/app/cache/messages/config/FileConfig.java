package app.cache.messages.config;

import java.util.UUID;

public final class FileConfig {

    /** A new id for one sending of a request. */
    public static String call() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
