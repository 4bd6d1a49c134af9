package app.media.upload.file.holder.value;

/**
 * The kinds of entry a notification's tinfo map may hold: each kind's key in tinfo and the class its
 * value is parsed into. The first commit names no kind.
 */
public enum MixPushTypes {
    ;

    private final int key;
    private final Class<?> valueType;

    MixPushTypes(int key, Class<?> valueType) {
        this.key = key;
        this.valueType = valueType;
    }

    public int getKey() {
        return key;
    }

    public Class<?> getValueType() {
        return valueType;
    }
}
