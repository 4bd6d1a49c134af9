/*
 * Observer interface with three notifications. Each takes a BaseNode parameterised with a task, an
 * attachment or an API result, plus a satisfy flag. It carries both the service annotation and
 * Retain.
 */
package app.media.upload.file.friend;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import app.rpc.transaction.Retain;
import app.media.upload.file.friend.session.AttachmentType;
import app.media.upload.file.friend.session.BaseTask;
import app.media.upload.file.friend.session.ApiResult;
import app.media.upload.file.BaseNode;

@NIMService("好友关系服务观察者")
@Retain
public interface FriendServiceObserver {

    void onTask(BaseNode<BaseTask> baseNode, boolean satisfy);

    void onAttachment(BaseNode<AttachmentType> baseNode, boolean satisfy);

    void onResult(BaseNode<ApiResult> baseNode, boolean satisfy);
}
