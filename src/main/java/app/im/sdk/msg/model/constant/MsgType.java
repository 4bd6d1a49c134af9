package app.im.sdk.msg.model.constant;

/**
 * The kind of a chat message, as it travels in the message's "msgType".
 */
public enum MsgType {
    text(0), image(1), audio(2), video(3), file(6), custom(100);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MsgType typeOfValue(int value) {
        for (MsgType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return text;
    }
}
