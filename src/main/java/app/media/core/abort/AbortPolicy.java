package app.media.core.abort;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an upload error message: whether it reports an abort, and the code it carries.
 */
public class AbortPolicy {
    private static final Pattern CODE = Pattern.compile("\\d+");

    public static boolean canAbort(String errorMessage) {
        return errorMessage != null && errorMessage.toLowerCase().contains("abort");
    }

    public static int getAbortCode(String errorMessage) {
        if (errorMessage == null) {
            return -1;
        }
        Matcher m = CODE.matcher(errorMessage);
        return m.find() ? Integer.parseInt(m.group()) : -1;
    }
}
