package app.im.session.core;

/**
 * A decoded message the dispatcher hands to its handler; isValid tells whether it carries a
 * usable result.
 */
public abstract class Dispatcher$Record {
    private short code = 200;

    public final void setCode(short code) {
        this.code = code;
    }

    public boolean isValid() {
        return code == 200;
    }
}
