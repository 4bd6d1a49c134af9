package app.Output.NameToken.FocusEvent.Call.Output.util;

import app.Output.NameToken.FocusEvent.Call.Output.ChatMessage2;

/**
 * An attachment point of a chain.
 */
public final class AttachmentType extends ChatMessage2 {

    @Override
    public ChatMessage2 visit(AvatarCache visitor) {
        return visitor.visitAttachment(this);
    }
}
