package app.im.session.sdk.msg.constant;

/**
 * Kind of conversation a message belongs to; the customer-service module talks in Ysf.
 */
public enum SessionTypeEnum {
    None, P2P, Team, SUPER_TEAM, Ysf
}
