/*
 * Declares one method that returns an int.
 */
package app.media.upload.file;

public interface FocusEvent {
    int SCOPE_ALL();
}
