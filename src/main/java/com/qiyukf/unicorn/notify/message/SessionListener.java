/*
 * Callbacks for a changed session and for a loaded session list.
 */
package com.qiyukf.unicorn.notify.message;

import java.util.List;

public interface SessionListener {

    void onSessionChanged(String context);

    void onSessionsLoaded(List<SessionEntry> sessions);
}
