package app.Output.NameToken.FocusEvent.Call.Output;

import app.Output.NameToken.FocusEvent.Call.Output.util.AvatarCache;

/**
 * A context around a chain.
 */
public final class Context2 extends ChatMessage2 {

    public final ChatMessage2 handler;

    public Context2(ChatMessage2 handler) {
        this.handler = handler;
    }

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        return visitor.visitContext(this);
    }
}
