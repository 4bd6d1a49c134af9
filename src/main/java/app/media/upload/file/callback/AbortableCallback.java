/*
 * Declares storage operations on files addressed by bucket and key strings, with no implementation
 * here. Upload, delete, download, copy and URL signing return a generic AbortableCallback handle
 * typed by their result, String or Void. Key requests and info lookups instead return a Call
 * handle, and the endpoint lookup returns a plain String.
 */
package app.media.upload.file.callback;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import java.io.File;

/**
 * \u7f51\u6613\u4e91\u5b58\u50a8\u670d\u52a1\u63a5\u53e3
 */
@NIMService("\u7f51\u6613\u4e91\u5b58\u50a8\u670d\u52a1")
public interface AbortableCallback {

    public app.media.upload.file.AbortableCallback<String> uploadFile(File file,
                                                     String bucket, String key, boolean cover);

    public app.media.upload.file.AbortableCallback<Void> deleteFile(String bucket, String url);

    public app.media.upload.file.AbortableCallback<String> downloadFile(File file, String bucket);

    public app.media.upload.file.AbortableCallback<Void> copyFile(String srcUrl,
                                                 app.media.upload.file.callback.session.AbortableCallback fromBucket, String toBucket);

    public app.media.upload.file.AbortableCallback<String> signUrl(File bucket, String key, String time);

    public app.media.upload.file.Call<String> requestKey(String url, String httpMethod);

    public String getEndpoint(String object);

    public app.media.upload.file.Call<String> fetchInfo(String id);
}
