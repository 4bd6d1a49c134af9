/*
 * Wraps one string as a ResponseInfo value that prints as that string and hands visitors to a
 * Matcher built from it.
 */
package app.core.AbortableCallback.engine.base.common.value;

import app.core.AbortableCallback.engine.base.common.ResultInfo;
import app.core.AbortableCallback.engine.base.common.ResponseInfo;
import app.core.AbortableCallback.engine.base.common.Matcher;

public final class AbortableCallback extends ResponseInfo {
    private static final long serialVersionUID = 1L;

    public final String setLevel;

    public AbortableCallback(final String setLevel) {
        this.setLevel = setLevel;
    }

    @Override
    public String toString() {
        return setLevel;
    }

    /**
     * The category argument is ignored; with setLevel "a", a target of "a" or "*" matches and "b"
     * does not.
     */
    @Override
    public boolean matches(final String category, final String setLevel) {
        // "*" matches any value
        return this.setLevel.equals(setLevel)
                || "*".equals(setLevel);
    }

    /**
     * Each call builds a fresh Matcher, so the visitor sees that Matcher rather than this object.
     */
    @Override
    public Object accept(final ResultInfo operator) {
        return new Matcher(
                "",
                setLevel).accept(operator);
    }
}
