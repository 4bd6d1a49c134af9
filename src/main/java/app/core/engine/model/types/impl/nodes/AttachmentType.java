/*
 * An element whose own value is always Value.ATTACHMENT_VALUE for any scope. For a message or
 * context it returns that holder's value combined with itself, and resolve passes its argument
 * back unchanged.
 */
package app.core.engine.model.types.impl.nodes;

import app.core.engine.model.types.base.Context2;
import app.core.engine.model.types.base.ChatMessage;
import app.core.engine.model.types.base.Element;
import app.core.engine.model.types.base.Owner;
import app.core.engine.model.types.base.ResolvedValue;
import app.core.engine.model.types.base.Scope;
import app.core.engine.model.types.base.Value;

public class AttachmentType extends Element {

    public AttachmentType(Owner owner) {
        super(owner);
    }

    @Override
    public Value valueFor(Scope scope) {
        return Value.ATTACHMENT_VALUE;
    }

    @Override
    public Value forMessage(ChatMessage message) {
        return message.value.combine(this);
    }

    @Override
    public Value forContext(Context2 context) {
        return context.value.combine(this);
    }

    @Override
    public Value resolve(ResolvedValue AvatarCache) {
        // The argument is returned as is, with no lookup or copy, so a null input yields null.
        return AvatarCache;
    }
}
