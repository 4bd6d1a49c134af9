/*
 * Pairs each constant with a fixed integer code, read through getCode; only K_UNKNOWN is negative.
 */
package app.chat.types;

public enum Call {

    K_UNKNOWN(-1),
    K_SUCCEED(0),
    K_FAILED(1),
    K_ABORTED(2),
    K_CANCELED(3);

    private int code;

    Call(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
