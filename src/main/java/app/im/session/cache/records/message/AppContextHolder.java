/*
 * Turns a list of messages, possibly from different sessions, into one Call holding one BaseTask
 * per message whose session type is P2P, Team or SUPER_TEAM. call() does all the building, while
 * getType() and getCode() return the fixed pair 7 and 24. The other requests in this package also
 * use type 7, with codes 19, 8 and 1.
 */
package app.im.session.cache.records.message;

import java.util.List;

import app.im.session.dto.request.records.Call;
import app.im.session.dto.request.session.BaseTask;
import app.im.session.cache.records.AbortableCallback;

/**
 * 单向批量删除消息
 *
 */

public final class AppContextHolder extends AbortableCallback {

    /**
     * 需要删除的消息列表(可支持不同的session)
     */
    private List<com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages;

    /**
     * Copied unchanged into key 8 of every task built, so all messages in one batch share it.
     */
    private String tag;

    public AppContextHolder(List<com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages, String tag) {
        this.messages = messages;
        this.tag = tag;
    }

    @Override
    public final Call call() {
        Call call = new Call();
        // A null or empty list yields a Call with no size and no tasks.
        if (messages != null && !messages.isEmpty()) {
            //设置消息条数
            call.setSize(messages.size());

            // The size was taken from the whole list before filtering, so null and unsupported
            // entries are counted even though they add no task.
            for (com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message : messages) {
                BaseTask schema2 = null;
                // A null entry is only reported, and the loop moves on to the next message.
                if (message == null) {
                    app.im.session.common.util.trace.ErrorReporter.report("DeleteMsgSelfBatchRequest");
                } else {
                    // The message's own session id is the default, and only the incoming P2P case
                    // replaces it.
                    String sessionId = message.getSessionId();
                    int toType = 0;
                    switch (message.玃軁快珙啧鑜牆畢()) {
                        case P2P:
                            toType = 1;
                            // 收到的单聊消息, 对方账号取自己的账号
                            if (message.蟏柒猎佒琸鷸崗掶罀烃细() == app.im.session.sdk.msg.constant.MsgDirectionEnum.In) {
                                // For example, a P2P message received from another account would
                                // otherwise point at that account, so the session id becomes this
                                // client's own account id instead.
                                sessionId = app.im.session.AppContext.getAccountId();
                            }
                            break;
                        case Team:
                        case SUPER_TEAM:
                            // Both team kinds map to the same toType of 2.
                            toType = 2;
                            break;
                        default:
                            new StringBuilder("msg type unsupported, type=").append(message.玃軁快珙啧鑜牆畢().name());
                            // Any other type leaves toType at 0, so no task is built and the error
                            // report is the only effect.
                            app.im.session.common.util.trace.ErrorReporter.report("DeleteMsgSelfBatchRequest");
                            break;
                    }
                    if (toType > 0) {
                        schema2 = new BaseTask();
                        schema2.getLength(1, toType);

                        schema2.setKind(2, message.焅訖醅嵿篧倜禮());
                        schema2.setKind(3, sessionId);
                        schema2.create(4, message.伂俊視哤郮倹嚢寚朏睇告鉵());
                        schema2.setKind(5, message.靶驊岠());
                        schema2.create(6, message.婡锉窦());
                        // Key 7 takes the time of this call() run, not a value from the message,
                        // so repeated calls on the same list give different tasks.
                        schema2.create(7, System.currentTimeMillis());
                        schema2.setKind(8, tag);
                    }

                }
                // A task is added only when schema2 was built, that is, for non-null messages of a
                // supported type.
                if (schema2 != null) {
                    call.add(schema2);
                }
            }
        }
        return call;
    }

    @Override
    public final byte getType() {
        return 7;
    }

    @Override
    public final byte getCode() {
        return 24;
    }
}
