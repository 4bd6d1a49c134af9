package app.core.AbortableCallback.engine.base.common;

/** An operator applied to a rule's matcher. */
public interface ResultInfo {
    Object visit(Matcher matcher);
}
