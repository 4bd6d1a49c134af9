/*
 * A serializable contract that exposes a code together with a list of sessions and a list of ids.
 */
package app.media.upload.file.listener.session;

import java.io.Serializable;
import java.util.List;

public interface AppContextHolder extends Serializable {
    int getCode();
    List<Session> getSessions();
    List<Long> getIds();
}
