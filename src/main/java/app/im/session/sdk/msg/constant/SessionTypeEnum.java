package app.im.session.sdk.msg.constant;

/**
 * Kind of conversation a message belongs to; the customer-service module talks in Ysf.
 */
public enum SessionTypeEnum {
    None, P2P, Team, SUPER_TEAM, Ysf;

    /** The number a message key is written with (and read back from). */
    public int getValue() {
        return ordinal();
    }

    public int 溌錌婳儷藔堫滷鯺钠繰霐冔() {
        return getValue();
    }
}
