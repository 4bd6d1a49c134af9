package app.media.upload.file;

/**
 * An event observer under the name the observer services use: see {@link BaseNode}.
 */
public interface ResultCallback<T> extends BaseNode<T> {
}
