/*
 * Declares the callbacks for message-service results, one method per kind of result. Every method
 * takes its payload wrapped in BaseNode, either one model object or a List of them, plus a boolean
 * flag, and returns nothing. Several methods share one payload type and differ only in name, so
 * the method called, not the type received, tells an implementation which event arrived.
 */
package app.media.upload.file.chat;

import com.qiyukf.nimlib.apt.annotation.NIMService;
import com.qiyukf.nimlib.sdk.msg.model.u5222u7354u7812u4f67u9c11u5a6bu9bf5_2;
import com.qiyukf.nimlib.sdk.msg.model.u580fu52b9u5076u614du4e81u9687u9ed1;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u5a61u9509u7aa6;
import com.qiyukf.nimlib.sdk.msg.model.u5b4eu9246u885au650fu85fdu8bb6;
import com.qiyukf.nimlib.sdk.msg.model.u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659;
import com.qiyukf.nimlib.sdk.msg.model.u648eu9492;
import com.qiyukf.nimlib.sdk.msg.model.u6de8u6064u7b01u61fdu929du80a3u6e9a;
import com.qiyukf.nimlib.sdk.msg.model.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194;
import com.qiyukf.nimlib.sdk.msg.model.u7195u4f23u942e;
import com.qiyukf.nimlib.sdk.msg.model.u7383u8ec1u5febu73d9u5567u945cu7246u7562;
import com.qiyukf.nimlib.sdk.msg.model.u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72;
import com.qiyukf.nimlib.sdk.msg.model.u8c8bu636au5816u869cu9c4fu848a;
import com.qiyukf.nimlib.sdk.msg.model.u92adu9989u6033u847cu588cu6266;

import java.util.List;

import app.rpc.transaction.Retain;
import app.media.upload.file.BaseNode;

/**
 * 消息服务观察者
 */
@NIMService("消息服务观察者")
@Retain
public interface ApiResult {

    void onSearchParamList(BaseNode<List<u6de8u6064u7b01u61fdu929du80a3u6e9a>> result, boolean checked);

    void onSessionInfoList(BaseNode<List<u648eu9492>> result, boolean checked);

    /**
     * Carries the same payload type as onKeyInfoUpdate; the two are told apart only by which
     * method is called.
     */
    void onKeyInfo(BaseNode<u7383u8ec1u5febu73d9u5567u945cu7246u7562> result, boolean checked);

    void onMessageQueryRange(BaseNode<u5a61u9509u7aa6> result, boolean checked);

    void onMessageEntry(BaseNode<u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194> result, boolean checked);

    void onPayload(BaseNode<u7195u4f23u942e> result, boolean checked);

    void onKeyInfoUpdate(BaseNode<u7383u8ec1u5febu73d9u5567u945cu7246u7562> result, boolean checked);

    /**
     * Receives the same send-option model type that AbortableCallback.sendMessage takes as its
     * argument.
     */
    void onSendMessageOption(BaseNode<u5b4eu9246u885au650fu85fdu8bb6> result, boolean checked);

    void onThreadMessage(BaseNode<u580fu52b9u5076u614du4e81u9687u9ed1> result, boolean checked);

    void onMessageContent(BaseNode<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659> result, boolean checked);

    /**
     * The same model type also arrives through onMessage2Read, and as lists through onMessage2List
     * and onMessage2ListUpdate, so handling a change to this type may mean updating all four.
     */
    void onMessage2(BaseNode<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> result, boolean checked);

    /**
     * List counterpart of onMessageContent, with the same element type.
     */
    void onMessageContentList(BaseNode<List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659>> result, boolean checked);

    void onMessage2ListUpdate(BaseNode<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> result, boolean checked);

    void onMessage2List(BaseNode<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> result, boolean checked);

    /**
     * One of four callbacks on the same session model type, alongside onSessionMessage,
     * onSessionMessageDelete and the list form onSessionMessageList.
     */
    void onSessionMessageUpdate(BaseNode<u8c8bu636au5816u869cu9c4fu848a> result, boolean checked);

    /**
     * Shares its payload type with onChatMessage3 and onChatMessage3Sent.
     */
    void onChatMessage3Update(BaseNode<u92adu9989u6033u847cu588cu6266> result, boolean checked);

    void onSessionSummaryList(BaseNode<List<u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72>> result, boolean checked);

    void onMessage2Read(BaseNode<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> result, boolean checked);

    void onSessionMessageList(BaseNode<List<u8c8bu636au5816u869cu9c4fu848a>> result, boolean checked);

    void onSessionMessage(BaseNode<u8c8bu636au5816u869cu9c4fu848a> result, boolean checked);

    /**
     * This element type has no single-object callback in this interface.
     */
    void onSessionTokenList(BaseNode<List<u5222u7354u7812u4f67u9c11u5a6bu9bf5_2>> result, boolean checked);

    void onChatMessage3(BaseNode<u92adu9989u6033u847cu588cu6266> result, boolean checked);

    void onSessionMessageDelete(BaseNode<u8c8bu636au5816u869cu9c4fu848a> result, boolean checked);

    void onChatMessage3Sent(BaseNode<u92adu9989u6033u847cu588cu6266> result, boolean checked);
}
