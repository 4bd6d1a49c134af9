package app.httpdns.dns;

/**
 * Where the httpdns module keeps its settings.
 */
public final class DnsStorage {

    private DnsStorage() {
    }

    /**
     * The SharedPreferences file the settings are kept in.
     */
    public static final class SpConfig {

        public final String name;

        public SpConfig(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "SpConfig{" + name + "}";
        }
    }
}
