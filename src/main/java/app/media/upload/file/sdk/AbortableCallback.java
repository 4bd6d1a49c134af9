/*
 * Observer registered with NIM that is told of online changes, receiving a Boolean wrapped in
 * BaseNode plus an online flag.
 */
package app.media.upload.file.sdk;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import app.rpc.transaction.Retain;
import app.media.upload.file.BaseNode;

@Retain
@NIMService("SDK生命周期观察者")
public interface AbortableCallback {

    void onOnlineChanged(BaseNode<Boolean> callback, boolean online);

}
