package app.AckRequest.AbortableCallback.model.core;

/**
 * The response a message got: its code.
 */
public class ApiResult {

    private final int code;

    public ApiResult(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
