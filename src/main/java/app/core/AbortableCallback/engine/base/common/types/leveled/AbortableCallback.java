/*
 * Adds a fixed level string to the common types callback, passing payload and selections unchanged
 * to the superclass constructor.
 */
package app.core.AbortableCallback.engine.base.common.types.leveled;

import app.core.AbortableCallback.engine.base.common.ResponseInfo;
import app.core.AbortableCallback.engine.base.common.ChatMessage2;

public class AbortableCallback extends app.core.AbortableCallback.engine.base.common.types.AbortableCallback {
    private static final long serialVersionUID = 1L;

    public final String level;

    public AbortableCallback(final ResponseInfo payload,
            final ChatMessage2 selections,
            final String level) {
        super(payload,
                selections);
        // The field is final and set once super returns, so level cannot change after
        // construction.
        this.level = level;
    }
}
