/*
 * Declares one callback that takes a string and a boolean flag.
 */
package app.media.upload.file;

public interface AppContextHolder {
    void SCOPE_ALL(String URI, boolean arg);
}
