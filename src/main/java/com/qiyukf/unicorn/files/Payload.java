package com.qiyukf.unicorn.files;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * The time label over a message: the time of day for today's messages, the date and time for older
 * ones.
 */
public final class Payload {
    public static String getAppContext(Context context, long time) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!DateUtils.isToday(time)) {
            flags |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE;
        }
        return DateUtils.formatDateTime(context, time, flags);
    }
}
