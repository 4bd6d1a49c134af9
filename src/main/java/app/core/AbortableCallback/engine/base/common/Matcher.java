package app.core.AbortableCallback.engine.base.common;

/** A category and the value it must have. */
public class Matcher {
    public final String category;
    public final String value;

    public Matcher(String category, String value) {
        this.category = category;
        this.value = value;
    }

    public Object accept(ResultInfo operator) {
        return operator.visit(this);
    }
}
