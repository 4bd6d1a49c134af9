package app.im.session.util;

/**
 * Reads Android system properties.
 */
public final class ResponseInfo {

    private ResponseInfo() {
    }

    /**
     * The property's value, or the default when it is unset or can't be read.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            String value = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
            return value == null || value.isEmpty() ? defaultValue : value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
