/*
 * Service contract registered with NIM: each method returns a Call wrapping its result, and four
 * of the five take an EventSubscribeRequest.
 */
package app.media.upload.file.event;

import com.qiyukf.nimlib.apt.annotation.NIMService;

import java.util.List;

import app.media.upload.file.Call;
import app.media.upload.file.model.BaseTask;
import app.media.upload.file.model.Event;
import app.media.upload.file.model.EventSubscribeRequest;

/**
 * 事件订阅服务
 */
@NIMService("事件订阅服务")
public interface EventSubscribeService {

    Call<Void> cancelAll(EventSubscribeRequest task);

    Call<List<BaseTask>> listTasks(EventSubscribeRequest task);

    Call<List<String>> listTagNames(EventSubscribeRequest task);

    Call<List<String>> listNames(EventSubscribeRequest task);

    /**
     * Takes and returns an Event instead of a request.
     */
    Call<Event> getOnlineStatus(Event task);

}
