package app.media.upload.file;

/**
 * A request result under the name the service interfaces use: see {@link Call}.
 */
public interface PendingResult<T> extends Call<T> {
}
