package app.core.logging.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.core.logging.file.callback.LogTaskCallback;
import app.core.logging.file.core.Log;

public class BaseTask {
    private static final String SCOPE_ALL = "LogPulseClient";
    private static String getLength;
    private static String getPosition;
    public static boolean setSize = true;
    private static String create;
    private static String setKind;
    /**
     * Builds the external-files path plus NO_TAG plus "log/". For a files directory of "/a" this
     * gives "/a/" + NO_TAG + "log/". Returns "" when storage is not mounted or the directory is
     * unavailable.
     */
    public static String create(Context context) {
        String logPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = context.getExternalFilesDir(null);
            if (sdCardDir == null) {
                return "";
            } else {
                logPath = sdCardDir.getAbsolutePath().concat("/").concat(NO_TAG);
            }
            logPath = logPath + "log" + File.separator;
        }

        return logPath;
    }

    /**
     * init must run first, so that getPosition and getLength are set before they are turned into
     * File objects here.
     */
    public static void findLogs(String taskId, long from, long to, final LogTaskCallback callback) {
        Log.info(SCOPE_ALL, "start find log");
        setSize("logs_finding", taskId, null, callback);
        List<File> logs = new ArrayList<>();
        File imDir = new File(getPosition);
        File[] imDirs;
        // Only non-empty files whose names start with the expected prefix are collected. Zip files
        // written here earlier have UUID names, so they are never picked up again.
        if (!TextUtils.isEmpty(getPosition) && imDir.exists() && (imDirs = imDir.listFiles()) != null
                && imDir.length() > 0) {
            for (File f : imDirs) {
                if (f.length() > 0 && f.getName().startsWith("qiyu_sdk")) {
                    logs.add(f);
                }
            }
        } else {
            LogWriter.debug("nim log is null");
        }
        File nimDir = new File(getLength);
        File[] nimDirs;
        if (!TextUtils.isEmpty(getLength) && nimDir.exists() && (nimDirs = nimDir.listFiles()) != null
                && nimDir.length() > 0) {
            for (File f : nimDirs) {
                if (f.length() > 0 && f.getName().startsWith("nim_sdk")) {
                    logs.add(f);
                }
            }
        } else {
            LogWriter.debug("nim log is null");
        }
        // Found count and size are reported before zipping, even when the zip later fails.
        setKind(logs, callback);
        File zipFile;
        try {
            // The archive goes into the scanned directory under a random UUID name, so repeated
            // runs never overwrite each other.
            String zipName = getPosition + UUID.randomUUID().toString() + ".zip";
            AbortableCallback mixCompressor = new AbortableCallback();
            if (logs.size() > 0) {
                LogWriter.debug("encode zip files size is " + logs.size());
                mixCompressor.mixCompressList(logs, zipName, create, setKind);
            } else {
                LogWriter.debug("encode zip error files  is not exist");
            }
            zipFile = new File(zipName);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, String> extra = new HashMap<>();
            extra.put("findLogsError", "find files error:" + e);
            setSize("logs_find_error", taskId, extra, callback);
            return;
        }

        // With no logs, or when the compressor swallowed an error, no zip exists and the task is
        // reported as failed instead of uploaded.
        if (!zipFile.exists()) {
            Map<String, String> extra = new HashMap<>();
            extra.put("findLogsError", "find files error: file not exist");
            setSize("logs_find_error", taskId, extra, callback);
            return;
        }

        callback.upload(zipFile);
        return;
    }

    /**
     * Nothing is reported when taskId or state is empty. The given extra map is filled in place.
     */
    public static void setSize(String state, String taskId, Map<String, String> extra, LogTaskCallback callback) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(state)) {
            Log.info(SCOPE_ALL, "reportState error ,taskId=" + taskId);
            return;
        }

        String currentTime = System.currentTimeMillis() + "";
        if (extra == null) {
            extra = new HashMap<>();
        }
        try {
            // A new formatter on each call keeps the non-thread-safe SimpleDateFormat from being
            // shared. Time is local.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            String time = dateFormat.format(cal.getTime());
            extra.put("taskId", taskId);
            extra.put("time", time);
        } catch (Exception e) {
            // fall back to the raw millisecond timestamp
            Log.error(SCOPE_ALL, "reportState error:", e);
            extra.put("taskId", taskId);
            extra.put("currentTime", currentTime);
        }

        callback.report(state, extra);
        LogWriter.debug("reportState  status= " + state);
    }

    private static void setKind(List<File> files, final LogTaskCallback callback) {
        if (files == null || files.size() == 0) {
            Log.info(SCOPE_ALL, "files not found");
            return;
        }
        long fileSize = 0;
        int fileCount = 0;
        for (File file : files) {
            fileCount++;
            // Each file is rounded down to whole KB before summing. For example, 1500 and 800
            // bytes give 1 + 0 = 1.
            fileSize += file.length() / 1024;
        }
        Log.info(SCOPE_ALL, "reportFoundSize files  fileSize= " + fileSize);
        callback.reportFound(fileCount, fileSize);
    }

    /**
     * Same as create, but ends in "logs/". This directory receives both the written logs and the
     * zip.
     */
    public static String getPosition(Context context) {
        String logPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = context.getExternalFilesDir(null);
            if (sdCardDir == null) {
                return "";
            } else {
                logPath = sdCardDir.getAbsolutePath().concat("/").concat(NO_TAG);
            }
            logPath = logPath + "logs" + File.separator;
        }

        return logPath;
    }

    public static void init(Context context, boolean isDebug) {
        // Any failure is swallowed and leaves the previous paths in place.
        try {
            setSize = isDebug;
            getPosition = getPosition(context);
            getLength = create(context);
            LogWriter.prepare(getPosition, 3, true);
        } catch (Throwable throwable) {
        }
    }

    private static int getLength() {
        return 2;
    }

    private static final String NO_TAG = "com.qiyukf.unicorn/";
}
