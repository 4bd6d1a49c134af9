/*
 * Turns a log call into one text record. formatTime renders a millisecond timestamp through a
 * shared formatter with a one-entry cache. format joins time, tag, message and an optional stack
 * trace into a CRLF-terminated string that BaseTask's writer thread hands to println.
 */
package app.logging.file.util.logging;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class AckRequest {
    private static final String TIME_PATTERN = "MM-dd HH:mm:ss.SSS";
    private static final Date reusableDate = new Date();

    private static final DateFormat dateFormat = new SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH);
    /**
     * Key and value of the one-entry cache; both are read and written only inside the synchronized
     * formatTime.
     */
    private static long cachedMillis;
    private static String cachedTime = null;

    /**
     * Repeated calls with the same millisecond reuse the last string. The static Date and
     * SimpleDateFormat are shared, so calls are synchronized on the class.
     */
    static synchronized String formatTime(long time) {
        if (time == cachedMillis) {
            return cachedTime;
        }
        Date date = reusableDate;
        date.setTime(time);
        cachedMillis = time;
        return cachedTime = dateFormat.format(date);
    }

    /**
     * Builds "time: tag: message" plus CRLF, so tag Net and message hi give "<time>: Net: hi\r\n";
     * a non-null error appends its stack trace and a second CRLF.
     */
    static String format(String tag, String time, String message, Throwable error) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(time);
        buffer.append(": ");
        buffer.append(tag);
        buffer.append(": ");
        buffer.append(message);
        buffer.append("\r\n");
        if (error != null) {
            buffer.append(Log.getStackTraceString(error));
            buffer.append("\r\n");
        }
        return buffer.toString();
    }

}
