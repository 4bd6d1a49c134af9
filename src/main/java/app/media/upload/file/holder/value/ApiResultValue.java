package app.media.upload.file.holder.value;

/** A tinfo entry's value of its own kind, kept as it was read. */
public class ApiResultValue extends Value {
    private ApiResultValue(Object raw) {
        super(raw);
    }

    public static ApiResultValue parseValue(Object raw) {
        return raw == null ? null : new ApiResultValue(raw);
    }
}
