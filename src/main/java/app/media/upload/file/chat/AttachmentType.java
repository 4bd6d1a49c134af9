/*
 * Declares one method that maps four boolean flags to a name.
 */
package app.media.upload.file.chat;

public interface AttachmentType {

    String getName(boolean picture, boolean video, boolean audio, boolean file);


}
