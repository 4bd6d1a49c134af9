package app.Output.NameToken.FocusEvent.Call.Output;

import app.Output.NameToken.FocusEvent.Call.Output.util.AvatarCache;

/**
 * A chain link: what it binds, and the rest of the chain.
 */
public final class Call extends ChatMessage2 {

    public final ResponseInfo handler;
    public final ChatMessage2 next;

    public Call(ResponseInfo handler, ChatMessage2 next) {
        this.handler = handler;
        this.next = next;
    }

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        return visitor.visitCall(this);
    }
}
