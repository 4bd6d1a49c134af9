package app.Output.NameToken.FocusEvent.Call.Output;

import app.Output.NameToken.FocusEvent.Call.Output.util.AvatarCache;

/**
 * A visitor working in one scope. A tagged node passes its chain on unchanged by default.
 */
public abstract class BaseNode implements AvatarCache {

    protected final FocusEvent scope;

    protected BaseNode(FocusEvent scope) {
        this.scope = scope;
    }

    public ChatMessage2 visitBaseNode(app.Output.NameToken.FocusEvent.Call.Output.util.BaseNode node, ChatMessage2 next) {
        return next.visit(this);
    }
}
