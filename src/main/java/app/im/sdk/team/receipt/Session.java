/*
 * Gives callers a cached value fetched with a TimeRequest, archives logs, measures or clears
 * stored directories for a time range, and uploads an archive. Each public method creates a
 * Transaction, posts or sends the real work, and later completes that transaction from a handler
 * runnable or a response callback. The startTime and cacheSize fields are shared between getSize
 * calls and the response callback that refills them.
 */
package app.im.sdk.team.receipt;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.im.sdk.Settings;
import app.im.sdk.event.bus.EventDispatcher;
import app.im.sdk.event.bus.LogUploadEvent;
import app.im.sdk.invocation.PendingResult;
import app.im.sdk.invocation.service.AbortableCallback;
import app.im.sdk.invocation.service.AuthCallback;
import app.im.sdk.nos.upload.client.NosUploader;
import app.im.sdk.nos.upload.client.UploadCallback;
import app.im.sdk.storage.DirFiles;
import app.im.sdk.storage.dir.DirManager;
import app.im.sdk.storage.dir.DirType;
import app.im.sdk.team.Packets;
import app.im.sdk.team.RequestSender;
import app.im.sdk.team.protocol.request.Listener;
import app.im.sdk.team.protocol.request.TimeRequest;
import app.im.sdk.team.task.RequestTask;
import app.im.sdk.thread.pool.TaskExecutors;
import app.rpc.transaction.BaseSessionTask;
import app.rpc.transaction.Transaction;
import app.im.sdk.util.LogArchiver;

public class Session extends BaseSessionTask implements AuthCallback {
    /**
     * Wall-clock milliseconds at which cacheSize was last filled; the elapsed time since then is
     * added to the cached value.
     */
    private long startTime = 0L;
    /**
     * Last fetched value; zero means nothing is cached, so a reply of zero is fetched again on
     * every call.
     */
    private long cacheSize = 0L;

    /**
     * Answers from the cached value, advanced by the elapsed time, while it is fresh;
     * otherwise asks for a new value and caches it.
     */
    @Override
    public PendingResult<Long> getSize() {
        final long currentTime = System.currentTimeMillis();
        final Transaction transaction = BaseSessionTask.newInstance();
        // Example: cached at 1000 ms with cacheSize 5000, now 1500 ms, so timeBetween is 500 and
        // the answer is 5500 if still fresh.
        long timeBetween = currentTime - startTime;
        // The freshness window is cacheInterval but never below 1000 ms; with cacheInterval 300
        // the window is still 1000 ms.
        if (cacheSize != 0L
                && timeBetween <= Math.max(Settings.get().cacheInterval, 1000L)) {
            transaction.sync(cacheSize + timeBetween).getArgs();
        } else {
            TimeRequest request = new TimeRequest();
            RequestSender.getInstance().send(new RequestTask(request) {
                @Override
                public final void onResponse(Packets.Response response) {
                    Packets.TimeSync.Result result = (Packets.TimeSync.Result) response;
                    // Both fields are written from the response callback, so the next getSize
                    // reads whatever reply came last.
                    cacheSize = result.getValue();
                    // startTime is taken when the reply arrives, not when the request was sent.
                    startTime = System.currentTimeMillis();
                    transaction.sync(cacheSize).getArgs();
                }
            });
        }
        return null;
    }

    @Override
    public PendingResult<String> getDeletedItems() {
        final Transaction transaction = BaseSessionTask.newInstance();
        TaskExecutors.getInstance().getHandler().post(new Runnable() {
            @Override
            public final void run() {
                // The archive path goes to the transaction unchecked, so a null path is passed on
                // as the result.
                String path = LogArchiver.createArchive(false);
                transaction.sync(path).getArgs();
            }
        });
        return null;
    }

    @Override
    public PendingResult<Long> getUploadSize(final List<AbortableCallback> uploadTypes,
            final long beginTime, final long endTime) {
        final Transaction transaction = BaseSessionTask.newInstance();

        TaskExecutors.getInstance().getHandler().post(new Runnable() {
            @Override
            public final void run() {
                List<String> dirs = getTypeNames(uploadTypes);
                // Sums sizes only in the directories that getTypeNames could resolve, bounded by
                // beginTime and endTime.
                long size = DirFiles.getSize(dirs, beginTime, endTime);
                transaction.sync(size).getArgs();
            }
        });
        return null;
    }

    @Override
    public PendingResult<Void> upload(final List<AbortableCallback> uploadTypes,
            final long beginTime, final long endTime) {
        final Transaction transaction = BaseSessionTask.newInstance();

        TaskExecutors.getInstance().getHandler().post(new Runnable() {
            @Override
            public final void run() {
                List<String> dirs = getTypeNames(uploadTypes);
                // Deletes matching files in the resolved directories within the time range, then
                // completes the transaction with null.
                DirFiles.clear(dirs, beginTime, endTime);
                transaction.sync(null).getArgs();
            }
        });

        return null;
    }

    @Override
    public PendingResult<String> uploadFile(final boolean isLog,
            final String senderUid, final String userName) {
        final Transaction transaction = BaseSessionTask.newInstance();
        // Archiving and uploading run on the shared handler, off the caller's thread.
        TaskExecutors.getInstance().getHandler().post(() -> uploadFile(isLog, transaction, senderUid,
                userName));
        return null;
    }

    private void uploadFile(boolean isLog, final Transaction transaction, final String senderUid,
            final String userName) {
        final String path = LogArchiver.createArchive(isLog);
        // Without an archive nothing is uploaded and the transaction ends with code 6.
        if (path == null) {
            transaction.setCode(6).getArgs();
            return;
        }

        NosUploader.getInstance().upload(senderUid, path, null, path,
                "nim_system_nos_scene",
                false, new UploadCallback() {
                    @Override
                    public final void onProgress(final Object taskTag,
                            final long byteCount, final long completeSize) {
                    }

                    @Override
                    public final void onFailed(final Object taskTag, final int code,
                            final String msg) {
                        transaction.setCode(code).getArgs();
                    }

                    @Override
                    public final void onSuccess(final Object taskTag, final String url) {
                        // After a successful upload a Listener is built from the returned url, the
                        // flag true and userName, then routed by getPosition.
                        Listener listener = new Listener(url, true, userName);
                        listener.getPosition(transaction);
                        getPosition(senderUid, listener);
                        // the local archive is no longer needed once uploaded
                        new File(path).delete();
                        // Completes with the url only after the listener is dispatched and the
                        // local archive is deleted.
                        transaction.sync(url).getArgs();
                    }

                    @Override
                    public final void onCanceled(final Object taskTag) {
                        // A cancelled upload ends the transaction with code 417 rather than a
                        // result.
                        transaction.setCode(417).getArgs();
                    }
                });
    }

    /** Without a sender id the result is sent as a request; otherwise an event is posted. */
    private static void getPosition(String senderUid, Listener listener) {
        // An empty or null sender id sends the listener as a request task; any other id posts a
        // LogUploadEvent and the listener is not sent.
        if (TextUtils.isEmpty(senderUid)) {
            RequestSender.getInstance().send(new RequestTask(listener));
            return;
        }
        EventDispatcher.getInstance().post(LogUploadEvent.class);
    }

    private static List<String> getTypeNames(List<AbortableCallback> types) {
        // Types with no case here, or whose directory path is empty, are skipped, so the list can
        // be shorter than the input or empty.
        List<String> fileNames = new ArrayList<>();
        for (AbortableCallback type : types) {
            String name = null;
            switch (type) {
                case LOG:
                    name = DirManager.getInstance().getPath(DirType.TYPE_LOG);
                    break;
                case IMAGE:
                    name = DirManager.getInstance().getPath(DirType.TYPE_IMAGE);
                    break;
                case AUDIO:
                    name = DirManager.getInstance().getPath(DirType.TYPE_AUDIO);
                    break;
                case VIDEO:
                    name = DirManager.getInstance().getPath(DirType.TYPE_VIDEO);
                    break;
                case OTHER:
                    name = DirManager.getInstance().getPath(DirType.TYPE_FILE);
                    break;
                case THUMB:
                    name = DirManager.getInstance().getPath(DirType.TYPE_THUMB_IMAGE);
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(name)) {
                fileNames.add(name);
            }
        }

        return fileNames;
    }
}
