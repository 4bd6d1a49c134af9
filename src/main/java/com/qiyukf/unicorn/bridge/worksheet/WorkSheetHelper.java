package com.qiyukf.unicorn.bridge.worksheet;

import android.content.Context;

import com.qiyukf.unicorn.ui.activity.UserWorkSheetListActivity;

import java.util.List;

/**
 * Opens the user's work sheets of the given templates (the "query_worksheet" entrance).
 */
public final class WorkSheetHelper {

    public static void start(Context context, List<Long> templateIds, boolean closed, String sessionId) {
        UserWorkSheetListActivity.start(context, templateIds, closed, sessionId);
    }
}
