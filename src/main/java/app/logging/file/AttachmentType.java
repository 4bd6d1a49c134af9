/*
 * Launches a background upload for the log range a task describes and sends its results. start
 * saves the Context and runs an UploadRunnable on a new thread. That runnable's listener calls
 * back into uploadFile for produced files and into reportError for status JSON, and both of them
 * pass the saved Context to ApiResult.
 */
package app.logging.file;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.logging.file.task.BaseTask;
import app.logging.file.util.Logger;

public class AttachmentType {
    /**
     * Context saved by the latest start call; uploadFile and reportError pass it to ApiResult.
     */
    private Context SCOPE_ALL;
    private static final String NO_TAG = "UploadPulseService";

    /**
     * Lazily created single instance returned by getPosition().
     */
    private static AttachmentType getPosition;

    private AttachmentType() {

    }

    /**
     * The local file is deleted on success, on a failure code and on an exception alike; a null or
     * missing file is only logged and nothing is sent.
     */
    final void uploadFile(File file, String pulseKey, String uuid, long uploadedSize) {
        Logger.debug("UploadPulseService", "start upload  size= " + uploadedSize);
        if (file != null && file.exists()) {
            ApiResult.upload(SCOPE_ALL, pulseKey, file,
                    uploadedSize, uuid, new ApiResult.Callback() {
                        @Override
                        public void onSuccess() {
                            Logger.debug("UploadPulseService", "upload is onSuccess");
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        @Override
                        public void onFail(int code) {
                            Logger.debug("UploadPulseService", "upload is onFail");
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        @Override
                        public void onException(Throwable e) {
                            Logger.debug("UploadPulseService", "upload is onException");
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    });
        } else {
            Logger.debug("UploadPulseService", "upload file is not exit");
        }
    }

    /**
     * Sends the JSON stored under key in params; with null params an empty string is sent instead.
     */
    final void reportError(String key, String pulseKey, String uuid, Map<String, String> params) {
        String errorJson = "";
        if (params != null) {
            errorJson = params.get(key);
        }
        ApiResult.uploadFile(SCOPE_ALL, pulseKey, key, uuid, errorJson);
    }

    public static AttachmentType getPosition() {
        if (getPosition == null) {
            getPosition = new AttachmentType();
        }
        return getPosition;
    }

    public void start(Context context, BaseTask data) {

        try {

            // The field is shared by the single instance, so this also replaces the Context seen
            // by any earlier upload still running.
            SCOPE_ALL = context;

            long startIndex = data.getStartPosition();
            long endIndex = data.getPosition();

            String pulseKey = data.getPulseKey();
            String uuid = data.getUuid();
            // holders shared between the worker thread and its status listener
            final Map<String, String> params = new HashMap<>();
            final int[] status = {0};
            final long[] uploadedSize = {0};
            // Each call starts its own thread with new holders, so concurrent uploads do not share
            // progress or status.
            new Thread(new UploadRunnable(this, pulseKey, startIndex, endIndex, uuid,
                    uploadedSize, params, status)).start();
        } catch (Throwable e) {
            Logger.error("UploadPulseService", "startPulseService error:", e);
        }
    }
}
