/*
 * Plain mutable holder for a name, a text and an integer type.
 */
package app.im.session.CompletionListener;

public final class AbortableCallback {
    private String name;
    private String text;
    /**
     * -1 marks a type that was never set.
     */
    private int type = -1;

    public final void setText(String str) {
        this.text = str;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final String getName() {
        return this.name;
    }

    public final String getText() {
        return this.text;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final int getType() {
        return this.type;
    }
}
