/*
 * Pairs each push channel constant with an integer code, and fromValue reverses that mapping by a
 * linear scan.
 */
package com.qiyukf.nimlib.sdk.mixpush.channel;

public enum PushType {
    UNKNOWN(0),
    XIAO_MI(5),
    HUA_WEI(6),
    MEI_ZU(7),
    FCM(8),
    VIVO(9),
    OPPO(10),
    HONOR(11);
    
    private final int value;

    private PushType(int value) {
        this.value = value;
    }

    public static PushType fromValue(int value) {
        for (PushType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        // Unmatched codes, such as 3 or 12, give UNKNOWN rather than null or an exception.
        return UNKNOWN;
    }

    public final int getValue() {
        return this.value;
    }
}
