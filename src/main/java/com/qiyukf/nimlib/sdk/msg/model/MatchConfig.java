/*
 * Serializable read-only contract pairing an integer session id with a sequence number.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface MatchConfig extends Serializable {
    int getSessionId();

    long getSeq();
}
