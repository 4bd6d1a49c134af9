package app.im.session.sdk.msg.constant;

/**
 * Message types with the int value stored and sent for them; custom messages of the
 * customer-service module are read as qiyuCustom.
 */
public enum MsgTypeEnum {
    undef(-1), text(0), custom(100), qiyuCustom(101);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
