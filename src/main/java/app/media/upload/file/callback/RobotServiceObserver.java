/*
 * Declares one call that takes a BaseNode listener for BaseTask values; its boolean parameter,
 * named register, selects the action.
 */
package app.media.upload.file.callback;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import app.media.upload.file.BaseNode;
import app.media.upload.file.callback.BaseTask.BaseTask;
import app.rpc.transaction.Retain;

@Retain
@NIMService("机器人服务观察者")
public interface RobotServiceObserver {

    void observeRobotChange(BaseNode<BaseTask> observer, boolean register);

}
