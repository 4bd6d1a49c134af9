package app.cache.userinfo;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.im.sdk.msg.model.constant.Direction;
import app.im.session.sdk.msg.attachment.MsgAttachment;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.session.sdk.msg.constant.AttachStatusEnum;
import app.im.session.sdk.msg.constant.SessionTypeEnum;
import lib.client.core.msg.model.types.SessionType;

/**
 * A chat message of the conversation: who sent it where and when, its kind and its content.
 */
public class IMMessageImpl implements IMMessage {
    private String uuid;
    private String sessionId;
    private SessionType sessionType;
    private String fromAccount;
    private long time;
    private long serverId;
    private int msgType;
    private String content;
    private Direction direct = Direction.Out;
    private MsgStatus status = MsgStatus.sending;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private MsgAttachment attachment;
    private AttachStatusEnum downloadStatus = AttachStatusEnum.def;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The server's id for the message (0 until the server has given one). */
    public long getServerTime() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    /** The session type as the message key writes it. */
    public SessionTypeEnum getChat() {
        return sessionType == null ? SessionTypeEnum.None : SessionTypeEnum.values()[sessionType.ordinal()];
    }

    /** The key that names this message: session type, sender, session, time, server id, uuid. */
    public u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 getExtraInfo() {
        return new u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(getChat(), fromAccount, sessionId, time, serverId, uuid);
    }

    /** Whether the message came from the server (it was received, not sent from here). */
    public boolean isRemote() {
        return direct == Direction.In;
    }

    /** The thread record of the message: a conversation message is the root of its own thread. */
    public u52b2u7801u9fa2u5bf7u589cu55cb getMessageType() {
        u52b2u7801u9fa2u5bf7u589cu55cb record = new u52b2u7801u9fa2u5bf7u589cu55cb();
        record.鴬汘敠摇酙饕篅垔寏髱挷(fromAccount);
        record.僆驥聫(sessionId);
        record.笋鴎棓(time);
        record.栏蛺(serverId);
        record.桳菞卹怌轱磏枺毧詿嶲(uuid);
        return record;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Direction getDirect() {
        return direct;
    }

    public void setDirect(Direction direct) {
        this.direct = direct;
    }

    public MsgStatus getStatus() {
        return status;
    }

    public void setStatus(MsgStatus status) {
        this.status = status;
    }

    public AttachStatusEnum getDownloadStatus() {
        if (attachment instanceof app.media.upload.file.chat.attachment.Call
                && ((app.media.upload.file.chat.attachment.Call) attachment).getExistingFilePath() != null) {
            return AttachStatusEnum.transferred;
        }
        return downloadStatus;
    }

    public void setDownloadStatus(AttachStatusEnum downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    public Map<String, Object> getExtension2() {
        return remoteExtension;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    /** The message as it travels on the link. */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        if (attachment instanceof app.media.upload.file.chat.attachment.Call) {
            // a file travels with its message: the content of the local file, in base64, and the
            // attachment (its name, size and md5) as the content
            app.media.upload.file.chat.attachment.Call file = (app.media.upload.file.chat.attachment.Call) attachment;
            String path = file.getFilePath();
            if (file.getIcon() == null && path != null) {
                file.setIntroduce(app.im.session.Media.Sender.Factory.md5(new java.io.File(path)));
                file.setLevel(file.getName() != null ? file.getName() : new java.io.File(path).getName());
                content = file.toJson(true);
            }
            try {
                json.put("data", android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()), android.util.Base64.NO_WRAP));
            } catch (java.io.IOException | RuntimeException e) {
                // no local file: the message goes without it
            }
        }
        return json.put("uuid", uuid).put("sessionId", sessionId)
                .put("sessionType", sessionType != null ? sessionType.name() : null)
                .put("fromAccount", fromAccount).put("time", time).put("msgType", msgType).put("content", content);
    }

    /** A message that arrived on the link. */
    public static IMMessageImpl fromJSONObject(JSONObject json) {
        IMMessageImpl message = new IMMessageImpl();
        message.setUuid(json.optString("uuid", null));
        message.setSessionId(json.optString("sessionId", null));
        message.setSessionType(SessionType.Ysf);
        message.setFromAccount(json.optString("fromAccount", null));
        message.setTime(json.optLong("time"));
        message.setMsgType(json.optInt("msgType"));
        message.setContent(json.optString("content", null));
        message.setDirect(Direction.In);
        message.setStatus(MsgStatus.unread);
        return message;
    }
}
