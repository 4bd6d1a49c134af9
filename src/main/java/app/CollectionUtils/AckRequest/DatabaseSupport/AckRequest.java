/*
 * Describes one database to open: its name, an encrypted flag, and an ordered list of Schema
 * entries that each report their tables, columns and an integer scope.
 */
package app.CollectionUtils.AckRequest.DatabaseSupport;

import java.util.ArrayList;
import java.util.List;

public final class AckRequest {
    private final List<Schema> getPosition = new ArrayList<>();
    private final String name;
    private final boolean encrypted;

    public AckRequest(String name) {
        // This constructor goes through the private one, so every instance built this way has
        // encrypted set to true. The byte argument is ignored.
        this(name, (byte) 0);
    }

    public final String getName() {
        return this.name;
    }

    public final List<Schema> getCallbacks() {
        return this.getPosition;
    }

    public final boolean isEncrypted() {
        return this.encrypted;
    }

    /**
     * Appends to the list in call order and returns this so calls can be chained. Duplicates are
     * kept.
     */
    public final AckRequest addCallback(Schema callback) {
        this.getPosition.add(callback);
        return this;
    }

    private AckRequest(String name, byte ignored) {
        this.name = name;
        this.encrypted = true;
    }

    public static abstract class Schema {
        protected final int SCOPE_ALL;

        public Schema(int param) {
            this.SCOPE_ALL = param;
        }

        public abstract String[] getTables();

        public abstract String[] getColumns();

        /**
         * Prints only the scope number, so a scope of 3 becomes "3".
         */
        @Override
        public String toString() {
            return Integer.toString(SCOPE_ALL);
        }

        public final int getScope() {
            return this.SCOPE_ALL;
        }
    }
}
