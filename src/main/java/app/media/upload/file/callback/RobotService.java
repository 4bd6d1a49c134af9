/*
 * Declares lookups of AbortableCallback records: one by account id, several by a list of ids, all
 * at once, and an existence check. fetchAll wraps the full list in an Invocation.
 */
package app.media.upload.file.callback;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import java.util.List;

import app.media.upload.file.Invocation;
import app.media.upload.file.callback.BaseTask.AbortableCallback;

@NIMService("机器人服务")
public interface RobotService {
    List<AbortableCallback> queryAll();

    AbortableCallback find(String robotAccid);

    Invocation<List<AbortableCallback>> fetchAll();

    List<AbortableCallback> findByIds(List<String> robotAccids);

    boolean exists(String accountId);

}
