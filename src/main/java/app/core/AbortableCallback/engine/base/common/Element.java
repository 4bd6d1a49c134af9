package app.core.AbortableCallback.engine.base.common;

import java.io.Serializable;

/** The payload a descriptor carries; its users call nothing on it. */
public class Element implements Serializable {
    private static final long serialVersionUID = 1L;
}
