package app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache;

/**
 * How a system message was handled, stored as its int value.
 */
public enum Status {
    init(0), passed(1), declined(2), ignored(3), expired(4);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    /** The status stored as value; init for an unknown one. */
    public static Status fromValue(int value) {
        for (Status status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return init;
    }
}
