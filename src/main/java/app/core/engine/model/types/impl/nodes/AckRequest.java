/*
 * An element whose own value is always Value.ACK_VALUE for any scope. For a message or context it
 * returns that holder's value combined with itself, and resolve hands back its argument unchanged.
 * cachedCombine does the same combine step but stores the result on the value for reuse.
 */
package app.core.engine.model.types.impl.nodes;

import app.core.engine.model.types.base.Context2;
import app.core.engine.model.types.base.ChatMessage;
import app.core.engine.model.types.base.Element;
import app.core.engine.model.types.base.Owner;
import app.core.engine.model.types.base.ResolvedValue;
import app.core.engine.model.types.base.Scope;
import app.core.engine.model.types.base.Value;

public class AckRequest extends Element {

    public AckRequest(Owner owner) {
        super(owner);
    }

    @Override
    public Value valueFor(Scope scope) {
        return Value.ACK_VALUE;
    }

    @Override
    public Value forMessage(ChatMessage message) {
        return message.value.combine(this);
    }

    @Override
    public Value forContext(Context2 context) {
        return context.value.combine(this);
    }

    // Memoizes the combination with this element in the value's cache slot.
    public final Value cachedCombine(Value value) {
        // The cast throws ClassCastException if the cache slot holds any other type.
        BaseHandler handler = (BaseHandler) value.cache;
        if (handler == null) {
            handler = new BaseHandler();
            value.cache = handler;
        } else {
            Value cached;
            // A stored null result counts as not cached, so combine runs again and its result is
            // stored.
            if ((cached = handler.result) != null) {
                return cached;
            }
        }
        return handler.result = value.combine(this);
    }

    @Override
    public Value resolve(ResolvedValue AvatarCache) {
        return AvatarCache;
    }
}
