package app.core.team.sdk.msg.team;

/** A team message receipt in a receipt batch; its users call nothing on it. */
public interface Receipt {
}
