package app.im.session.log.core.util;

import java.util.logging.Logger;

public final class LogUtil {
    private static final Logger logger = Logger.getLogger("im");

    public static Logger getLogger() {
        return logger;
    }
}
