/*
 * Extends Descriptor with three writable boolean flags; each constructor only forwards its
 * arguments to the matching Descriptor constructor.
 */
package app.core.AbortableCallback.engine.base.common.options;

import app.core.AbortableCallback.engine.base.common.Element;
import app.core.AbortableCallback.engine.base.common.types.Descriptor;

public class AbortableCallback extends Descriptor {
    private static final long serialVersionUID = 1L;

    /**
     * All three flags start as true on every construction path, because no constructor assigns
     * them.
     */
    public boolean setMuteMode = true;
    public boolean size = true;
    public boolean length = true;

    public AbortableCallback(final Element payload,
            final Descriptor line) {
        super(payload,
                line);
    }

    public AbortableCallback(final Element payload) {
        super(payload);
    }

    public AbortableCallback() {
    }
}
