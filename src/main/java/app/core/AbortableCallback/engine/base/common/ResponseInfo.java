package app.core.AbortableCallback.engine.base.common;

import java.io.Serializable;

/** A value of a rule: tells whether it matches a category's value and takes an operator. */
public abstract class ResponseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract boolean matches(String category, String value);

    public abstract Object accept(ResultInfo operator);
}
