package app.media.upload.file.holder.value;

/** A tinfo entry's value of its own kind, kept as it was read. */
public class TagValue extends Value {
    private TagValue(Object raw) {
        super(raw);
    }

    public static TagValue parseValue(Object raw) {
        return raw == null ? null : new TagValue(raw);
    }
}
