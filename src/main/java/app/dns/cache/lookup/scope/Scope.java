package app.dns.cache.lookup.scope;

/**
 * The lookup scope shared by the dns cache; made on the first getInstance.
 */
public final class Scope {

    private static volatile Scope instance;

    public static Scope getInstance() {
        if (instance == null) {
            synchronized (Scope.class) {
                if (instance == null) {
                    instance = new Scope();
                }
            }
        }
        return instance;
    }
}
