/*
 * Carries two lists, callback objects and string ids, which are copied at construction into lists
 * the task owns. A null or empty argument leaves the matching list empty. The getters return the
 * internal lists themselves, so edits made by callers change the task.
 */
package app.media.upload.file.callback.BaseTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseTask implements Serializable {

    private List<AbortableCallback> abortables = new ArrayList<>();
    private List<String> ids = new ArrayList<>();

    public BaseTask(List<AbortableCallback> abortables, List<String> ids) {
        if (abortables != null && !abortables.isEmpty()) {
            this.abortables.addAll(abortables);
        }
        if (ids != null && !ids.isEmpty()) {
            this.ids.addAll(ids);
        }
    }

    public List<String> getIds() {
        return ids;
    }

    public List<AbortableCallback> getAbortables() {
        return abortables;
    }
}
