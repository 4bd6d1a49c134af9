package app.Output.NameToken.FocusEvent.Call.Output;

import app.Output.NameToken.FocusEvent.Call.Output.util.AvatarCache;

/**
 * A node of a binding chain; visit hands it to the visitor's method for its kind, which gives back
 * the node to use in its place.
 */
public abstract class ChatMessage2 {

    public abstract ChatMessage2 visit(AvatarCache visitor);
}
