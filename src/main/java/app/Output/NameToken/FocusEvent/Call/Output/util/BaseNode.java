package app.Output.NameToken.FocusEvent.Call.Output.util;

import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage2;

/**
 * Tags the chain that follows it; a scoped visitor records the tag before walking on.
 */
public final class BaseNode extends ChatMessage2 {

    public final String tag;
    public final ChatMessage2 next;

    public BaseNode(String tag, ChatMessage2 next) {
        this.tag = tag;
        this.next = next;
    }

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        if (visitor instanceof app.Output.NameToken.FocusEvent.Call.Output.BaseNode) {
            return ((app.Output.NameToken.FocusEvent.Call.Output.BaseNode) visitor).visitBaseNode(this, next);
        }
        return next.visit(visitor);
    }
}
