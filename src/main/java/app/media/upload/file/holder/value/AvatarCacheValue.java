package app.media.upload.file.holder.value;

/** A tinfo entry's value of its own kind, kept as it was read. */
public class AvatarCacheValue extends Value {
    private AvatarCacheValue(Object raw) {
        super(raw);
    }

    public static AvatarCacheValue parseValue(Object raw) {
        return raw == null ? null : new AvatarCacheValue(raw);
    }
}
