package app.media.upload.file;

/**
 * 请求结果: the callback given to enqueue is told the outcome once it is known.
 */
public interface Call<T> {
    void enqueue(AudioConfig<T> callback);
}
