package app.session.core;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.cache.SessionCache;

/**
 * The module's current session, null before the module started.
 */
public final class AppContextHolder {
    public static SessionCache getSession() {
        return BotProductAdapter.getCurrentSession();
    }
}
