/*
 * Base API result whose final handle passes each incoming JSON message to AckRequest.inbound and
 * then to an overridable onHandle hook; subclasses must supply the text content.
 */
package app.message.content.summary.BaseTask.BaseTask;

import org.json.JSONObject;

import app.message.content.remote.response.core.ApiResult;
import app.message.content.summary.BaseTask.AckRequest;

public abstract class AbortableCallback implements ApiResult {

    /**
     * Final, so no subclass can bypass the inbound step before its own handling.
     */
    @Override
    public final void handle(JSONObject message) {
        AckRequest.inbound(this, message);
        onHandle(message);
    }

    /**
     * 子类可在这里处理收到的数据
     */
    protected void onHandle(JSONObject message) {
        // 默认什么都不做
    }

    /**
     * 子类必须返回消息的文本内容
     *
     * @return 这条消息的文本内容
     */
    public abstract String getContent();

    public boolean needsAck() {
        return false;
    }
}
