package com.qiyukf.unicorn.protocol.entry.session;

import java.io.Serializable;

/**
 * The session info a session's state keeps (ConnectStatus.getSessionInfo); kept with the state.
 */
public class Priority implements Serializable {
}
