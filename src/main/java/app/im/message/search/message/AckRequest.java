package app.im.message.search.message;

import app.im.message.search.callback.AbortableCallback;

/**
 * One search hit: the newest matching message of a conversation and how many messages there match.
 */
public final class AckRequest {
    public long flag;
    public int msgType;
    public long messageId;
    public AbortableCallback channel;
    public long time;
    public String content;
    public int count;
}
