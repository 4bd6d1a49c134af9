package app.Output.NameToken.FocusEvent.Call.Output.util;

import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage2;

/**
 * A named chain.
 */
public final class NameToken extends ChatMessage2 {

    public final ChatMessage2 handler;

    public NameToken(ChatMessage2 handler) {
        this.handler = handler;
    }

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        return visitor.visitNameToken(this);
    }
}
