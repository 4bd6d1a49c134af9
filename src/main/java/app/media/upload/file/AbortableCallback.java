package app.media.upload.file;

/**
 * 可取消的请求回调接口
 */
public interface AbortableCallback<T> extends Call<T> {
    /**
     * 取消请求
     */
    boolean abort();
}
