package app.Output.NameToken.FocusEvent.Call.Output;

import app.Output.NameToken.FocusEvent.Call.Output.util.AvatarCache;

/**
 * A scope: where a chain's bindings live.
 */
public final class FocusEvent extends ChatMessage2 {

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        return visitor.visitFocusEvent(this);
    }
}
