/*
 * Callback contract receiving a number pair, a File, or a string with a map.
 */
package app.telemetry.store.log;

import java.io.File;
import java.util.Map;

public interface AbortableCallback {
    void getPosition(int setModuleId, long setModuleName);
    void NO_TAG(File file);
    void SCOPE_ALL(String logFile, Map<String, String> runnable);
}
