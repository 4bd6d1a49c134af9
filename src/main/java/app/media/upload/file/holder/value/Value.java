package app.media.upload.file.holder.value;

/** A tinfo entry's value as it was read (a JSON object, array or plain value). */
public class Value {
    private final Object raw;

    protected Value(Object raw) {
        this.raw = raw;
    }

    public Object getRaw() {
        return raw;
    }

    public static Value parseValue(Object raw) {
        return raw == null ? null : new Value(raw);
    }
}
