/*
 * String helpers that generate a compact random identifier and test text for null, zero length or
 * whitespace only.
 */
package app.CollectionUtils.EventLoop.AbortableCallback.BaseTask;

import java.util.UUID;

public final class TextHelper {

    // Random UUID without dashes.
    public static String newUuidString() {
        // Yields 32 hexadecimal characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() <= 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() <= 0;
    }
}
