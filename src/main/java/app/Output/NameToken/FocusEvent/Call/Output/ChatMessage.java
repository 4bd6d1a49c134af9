package app.Output.NameToken.FocusEvent.Call.Output;

import app.Output.NameToken.FocusEvent.Call.Output.util.AvatarCache;

/**
 * The end of a chain.
 */
public final class ChatMessage extends ChatMessage2 {

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        return visitor.visitChatMessage(this);
    }
}
