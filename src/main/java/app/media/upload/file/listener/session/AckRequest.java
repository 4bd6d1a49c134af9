/*
 * Gives the chat package's ChatRoom.ChatRoom type a name in this package, adding no members.
 */
package app.media.upload.file.listener.session;

public class AckRequest extends app.media.upload.file.chat.ChatRoom.ChatRoom {
}
