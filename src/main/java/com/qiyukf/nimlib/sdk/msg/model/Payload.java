/*
 * Serializable read-only view of a session query, exposing an ext string, the session id, name,
 * type and extra data, a limit and a minimum timestamp.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import android.util.Pair;
import app.im.session.message.Context2.Entry.Entry;

import java.io.Serializable;

public interface Payload extends Serializable {

    String EXT_KEY = "ext";

    String getExt();

    String getSessionId();

    MessageContent getSessionType();

    ThreadMessage getSessionExtra();

    int getLimit();

    long getMinTimestamp();

    Pair<Entry, String> getSessionPair();

    String getSessionName();
}
