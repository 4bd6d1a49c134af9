package app.sdk.im.session.core.model;

public enum SessionType {
    None,
    P2P,
    Team
}
