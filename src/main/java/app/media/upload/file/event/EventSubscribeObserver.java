/*
 * Observer contract registered with NIM: implementers receive a list of Event objects, wrapped in
 * BaseNode, together with an online flag.
 */
package app.media.upload.file.event;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import java.util.List;

import app.rpc.transaction.Retain;
import app.media.upload.file.BaseNode;
import app.media.upload.file.model.Event;

/**
 * 事件订阅服务观察者
 */
@Retain
@NIMService("事件订阅服务观察者")
public interface EventSubscribeObserver {

    void onEventChanged(BaseNode<List<Event>> callback, boolean online);

}
