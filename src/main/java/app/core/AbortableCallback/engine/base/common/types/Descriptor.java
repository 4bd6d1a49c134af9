package app.core.AbortableCallback.engine.base.common.types;

import java.io.Serializable;

import app.core.AbortableCallback.engine.base.common.Element;

/** A payload and the descriptor it follows, either of which may be absent. */
public class Descriptor implements Serializable {
    private static final long serialVersionUID = 1L;

    public Element payload;
    public Descriptor line;

    public Descriptor(Element payload, Descriptor line) {
        this.payload = payload;
        this.line = line;
    }

    public Descriptor(Element payload) {
        this(payload, null);
    }

    public Descriptor() {
    }
}
