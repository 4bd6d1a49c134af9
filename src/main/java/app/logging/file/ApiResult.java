package app.logging.file;

import android.content.Context;
import android.util.Log;

import java.io.File;

import app.im.session.callback.ImClient;
import app.media.upload.file.AudioConfig;

/**
 * Sends a pulse's log archive to the SDK's storage service and reports pulse states. The upload
 * goes through the storage service proxy: without a registered storage implementation it fails
 * (code 404).
 */
final class ApiResult {

    private static final String TAG = "UploadPulseService";
    private static final String BUCKET = "log";

    private ApiResult() {
    }

    interface Callback {
        void onSuccess();

        void onFail(int code);

        void onException(Throwable e);
    }

    static void upload(Context context, String pulseKey, File file, long size, final String uuid, final Callback callback) {
        ImClient.getService(app.media.upload.file.callback.AbortableCallback.class)
                .uploadFile(file, BUCKET, pulseKey + "/" + uuid + "/" + file.getName(), true)
                .enqueue(new AudioConfig<String>() {
                    @Override
                    public void onSuccess(String url) {
                        Log.i(TAG, "pulse " + uuid + " uploaded: " + url);
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFail(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onException(exception);
                    }
                });
    }

    /**
     * Reports a pulse state with its details.
     */
    static void uploadFile(Context context, String pulseKey, String status, String uuid, String details) {
        Log.i(TAG, "pulse " + pulseKey + "/" + uuid + " state " + status + ": " + details);
    }
}
