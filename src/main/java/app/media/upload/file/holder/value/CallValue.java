package app.media.upload.file.holder.value;

/** A tinfo entry's value of its own kind, kept as it was read. */
public class CallValue extends Value {
    private CallValue(Object raw) {
        super(raw);
    }

    public static CallValue parseValue(Object raw) {
        return raw == null ? null : new CallValue(raw);
    }
}
