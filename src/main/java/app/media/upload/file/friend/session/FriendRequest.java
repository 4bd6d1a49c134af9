package app.media.upload.file.friend.session;

import java.io.Serializable;

import app.media.upload.file.friend.service.AckRequest;

/**
 * A request to add a friend: whom, added directly or after verification, and a message.
 */
public class FriendRequest implements Serializable {
    private final String account;
    private final AckRequest type;
    private final String message;

    public FriendRequest(String account, AckRequest type, String message) {
        this.account = account;
        this.type = type;
        this.message = message;
    }

    public String getAccount() {
        return account;
    }

    public AckRequest getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
