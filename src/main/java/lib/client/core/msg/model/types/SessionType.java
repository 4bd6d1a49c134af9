package lib.client.core.msg.model.types;

/**
 * Kind of conversation a message belongs to; the customer-service module talks in Ysf.
 */
public enum SessionType {
    None, P, Team, SUPER_TEAM, Ysf
}
