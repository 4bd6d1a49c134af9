package app.Output.NameToken.FocusEvent.Call.Output.util;

import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage2;

/**
 * An output point of a chain.
 */
public final class Output extends ChatMessage2 {

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        return visitor.visitOutput(this);
    }
}
