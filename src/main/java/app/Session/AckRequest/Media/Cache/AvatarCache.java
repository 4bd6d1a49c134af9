package app.Session.AckRequest.Media.Cache;

import java.io.Serializable;

/**
 * Holder of the reply a module notification carries (NotifyContent.getReply).
 */
public class AvatarCache {

    /** The reply attached to a notification; kept with it when it is saved. */
    public static class NotifyMessage implements Serializable {
    }
}
