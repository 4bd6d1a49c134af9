package app.media.upload.file;

/**
 * Voice to text: asks the server for the text spoken in an uploaded voice file.
 */
public interface TranslateService {
    /** The file's key (its md5), its format and name; the call's result is the text. */
    AbortableCallback<String> translate(String path, String type, String content);
}
