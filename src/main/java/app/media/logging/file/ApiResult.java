/*
 * Uploads a local file through UploadApi and reports the outcome as a status record. upload first
 * copies the file to a derived path and sends the copy. A failed copy, a non-200 response or a
 * thrown exception leads to create, which sends an "upload_error" record. A 200 response leads to
 * uploadSuccess, which sends a "finish" record with the returned URL and the caller's size. Both
 * reporting methods run on a new thread, and an AckRequest, when given, hears of a failed copy or
 * request or of the finish record's outcome. sign and parseResult are helpers for an MD5 signature
 * over parameters and for reading a "result" field from JSON.
 */
package app.media.logging.file;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.upload.event.FocusEvent;
import app.media.upload.file.AudioConfig;
import app.media.upload.file.BaseCallback;
import app.media.upload.file.ServiceFactory;
import app.media.upload.file.api.Upload;
import app.media.upload.file.api.UploadApi;
import app.media.upload.io.file.util.FileUtils;

public class ApiResult {
    private static final String TAG = "UploadClient";


    /**
     * Receives the outcome of upload; on each path in this class at most one of its methods is
     * called for a given upload. onFailed gets either the request's status code or the finish
     * report's failure code.
     */
    public interface AckRequest {
        // [step] 接口请求成功
        void onSuccess();

        // [step] 接口请求失败
        void onFailed(int i);

        // [step] 接口请求异常
        void onException(Throwable throwable);
    }

    // [step] 上报上传失败状态
    public static void create(final Context context,
                              final String appKey,
                              final String status,
                              final String fileName,
                              final String message) {
        // Reporting runs on a new thread, so create returns at once; the caller gets nothing back
        // and the report's outcome is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CollectionUtils.Log.i(TAG, "uploadFail,status = " + status);
                // Device descriptor sent with every record: the brand and the Android release
                // joined by "$$", so brand X on Android 13 gives "X$$13".
                String ext = Build.BRAND + "$$" + Build.VERSION.RELEASE;
                // A failure record has an empty URL and zero size; only status and message come
                // from the caller.
                com.qiyukf.unicorn.u8640u8b77u80a5u7bb4u60bd.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.棞佹掰檅嬚挋戸澀景鑯琿("",
                        fileName,
                        0L,
                        ext,
                        status,
                        message,
                        appKey,
                        new AudioConfig<Integer>() {
                            @Override
                            public void onException(Throwable e) {
                                CollectionUtils.Log.e(TAG, "uploadPulseError is exception", e);
                            }

                            @Override
                            public void onFailed(int code) {
                                CollectionUtils.Log.i(TAG, "uploadPulseError is error errorCode= " + code);
                            }

                            @Override
                            public void onSuccess(Integer result) {
                                CollectionUtils.Log.i(TAG, "uploadPulseError is success");
                            }
                        });
            }
        }).start();

    }

    /**
     * Hashes the values of params, in ascending key order, followed by secret, and returns the MD5
     * as uppercase hex. For example, {b=2, a=1, sign=x} with secret "s" removes sign and hashes
     * "12s". A null map gives null.
     */
    private static String sign(Map<String, String> params, String secret) {
        if (params == null) {
            return null;
        } else {
            // Any existing sign entry is removed from the caller's map, which is changed in place,
            // so an old signature is not hashed into the new one.
            params.remove("sign");
            StringBuilder builder = new StringBuilder();
            if (!params.isEmpty()) {
                // Only the values enter the string; keys set the order but are never appended, and
                // null values count as empty.
                List keys = new ArrayList(params.keySet());
                Collections.sort(keys);
                Iterator iterator = keys.iterator();

                while(iterator.hasNext()) {
                    String key = (String)iterator.next();
                    Object value = params.get(key);
                    if (value == null) {
                        value = "";
                    }

                    builder.append(value);
                }
            }

            builder.append(secret);
            String content = builder.toString();
            String result = "";

            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(content.getBytes("utf-8"));
                // Calling digest on an empty array adds no bytes after update, so the hash covers
                // content alone.
                byte[] bytes = digest.digest("".getBytes("utf-8"));

                for(int i = 0; i < bytes.length; ++i) {
                    // OR-ing with -256 sets every bit above the low byte, so the hex string always
                    // has 8 digits and substring(6) keeps the last two, zero padding included; for
                    // example, byte 0x0A gives "ffffff0a", then "0a".
                    result = result + Integer.toHexString(bytes[i] & 255 | -256).substring(6);
                }

                // The 16 MD5 bytes give 32 uppercase hex characters.
                return result.toUpperCase();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only when hashing or encoding throws.
            return null;
        }
    }

    /**
     * Returns the string stored under "result". Invalid JSON or a missing key raises
     * JSONException, and the exception's text is then returned in place of a value, so this path
     * never returns null.
     */
    private static String parseResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String s = (String) jsonObject.get("result");
            return s;
        } catch (JSONException e) {
            return String.valueOf(e);
        }
    }

    // [step] 上传文件接口实现
    public static void upload(final Context context,
                              final String appKey,
                              final File file,
                              final long size,
                              final String fileName,
                              final AckRequest callback) {
        try {
            //1、构建文件
            String filePath = file.getPath();
            CollectionUtils.Log.i(TAG, "upload file path = " + filePath);
            // The copy's name is FocusEvent.getLength of the path, a dot, and a value that the
            // next call derives from the same path; the call after that turns this name into the
            // full destination path for the TYPE_FILE constant.
            String pathTemp = FocusEvent.getLength(filePath)
                    + "."
                    + com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.u5657u8db1u657cu640du54f3.溌錌婳儷藔堫滷鯺钠繰霐冔(filePath);
            String path = com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f.鼾觛项塘灅荩钭蘸烞愯堣(pathTemp,
                    com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194.TYPE_FILE);
            // -1 marks a failed copy. The upload ends here, with a report and a callback failure.
            if (FileUtils.copyFile(filePath, path) == -1L) {
                CollectionUtils.Log.i(TAG, "upload file copy file error");
                create(context,
                        appKey,
                        "upload_error",
                        fileName,
                        "upload file copy file error");
                if (callback != null) {
                    callback.onException(new IOException("upload file copy file error"));
                }
                return;
            }

            // From here on the copy, not the original file, is uploaded; the copy's path, length
            // and name fill the request.
            final File localFile = new File(path);
            Upload.Result result = new Upload.Result();
            result.setPath(localFile.getPath());
            result.setSize(localFile.length());
            result.setName(localFile.getName());

            // [step] 上传文件执行接口请求并监听响应
            ServiceFactory.createService(UploadApi.class)
                    .upload(result)
                    .enqueue(new BaseCallback<Upload.Result>() {

                        @Override
                        public void onResponse(int code,
                                               Upload.Result response,
                                               Throwable throwable) {

                            // Only 200 leads to the "finish" report; any other code is reported
                            // with status "upload_error" and passed to the callback as a failure.
                            if (code == 200) {
                                CollectionUtils.Log.i(TAG, "upload file to nos success");
                                // The size reported is the caller's size argument, not the copy's
                                // length.
                                uploadSuccess(context,
                                        appKey,
                                        response.getUrl(),
                                        size,
                                        fileName,
                                        callback);
                            } else {
                                CollectionUtils.Log.i(TAG, "upload file to nos error code= " + code);
                                create(context,
                                        appKey,
                                        "upload_error",
                                        fileName,
                                        "upload file to nos error code= " + code);
                                if (callback != null) {
                                    // When a throwable is present it takes precedence over the
                                    // status code.
                                    if (throwable != null) {
                                        callback.onException(throwable);
                                    } else {
                                        callback.onFailed(code);
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building the copy or the request are logged twice and
            // reported as upload_error with the exception text; callback is not called on this
            // path.
            Log.i(TAG, "upload file catch e:" + e);
            CollectionUtils.Log.e(TAG, "upload file catch", e);
            create(context,
                    appKey,
                    "upload_error",
                    fileName,
                    "upload file catch e" + e);
        }
    }

    private static void uploadSuccess(final Context context,
                                      final String appKey,
                                      final String fileUrl,
                                      final long size,
                                      final String fileName,
                                      final AckRequest callback) {
        // Runs the finish report on a new thread; its outcome, not the upload response, decides
        // which callback method is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CollectionUtils.Log.i(TAG, "uploadSuccess, fileUrl = " + fileUrl);
                String ext = Build.BRAND + "$$" + Build.VERSION.RELEASE;
                // The finish record carries the URL from the response, the caller's size, the same
                // device descriptor and an empty message.
                com.qiyukf.unicorn.u8640u8b77u80a5u7bb4u60bd.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.棞佹掰檅嬚挋戸澀景鑯琿(fileUrl,
                        fileName,
                        size,
                        ext,
                        "finish",
                        "",
                        appKey,
                        new AudioConfig<Integer>() {
                            @Override
                            public void onException(Throwable e) {
                                callback.onException(e);
                            }

                            @Override
                            public void onFailed(int code) {
                                callback.onFailed(code);
                            }

                            @Override
                            public void onSuccess(Integer result) {
                                // Only onSuccess checks callback for null before calling it.
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        });
            }
        }).start();
    }
}
