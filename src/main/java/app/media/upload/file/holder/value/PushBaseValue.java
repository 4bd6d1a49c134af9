package app.media.upload.file.holder.value;

/** A tinfo entry's value of its own kind, kept as it was read. */
public class PushBaseValue extends Value {
    private PushBaseValue(Object raw) {
        super(raw);
    }

    public static PushBaseValue parseValue(Object raw) {
        return raw == null ? null : new PushBaseValue(raw);
    }
}
