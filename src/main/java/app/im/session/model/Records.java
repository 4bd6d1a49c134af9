package app.im.session.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Decoded responses: the header (serial of the request answered, result code) and the body.
 */
public final class Records {

    public abstract static class AbstractRecord {
        private int serial;
        private short code = 200;

        public final void setHeader(int serial, short code) {
            this.serial = serial;
            this.code = code;
        }

        public final int getSerial() {
            return serial;
        }

        public final short getCode() {
            return code;
        }

        public final boolean isOk() {
            return code == 200;
        }
    }

    public static final class Lists {

        /**
         * A response whose body is a list of strings.
         */
        public static class ArrayResult extends AbstractRecord {
            private final List<String> values = new ArrayList<>();

            public final List<String> getValues() {
                return values;
            }
        }
    }

    public static final class ValueResults {

        public static final class ApiValues extends Lists.ArrayResult {
        }

        public static final class AvatarValues extends Lists.ArrayResult {
        }

        public static final class SessionValues extends Lists.ArrayResult {
        }
    }
}
