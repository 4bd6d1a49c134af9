/*
 * Holds one chat message's state as plain fields and implements the SDK message interface through
 * getters and setters. Several values are kept twice, as a parsed object and as a JSON string
 * (config, query options, msg extra, attachment). The setters that take one form rebuild the other
 * through Cursor2 or the registered attachment parser, so stored strings can be turned back into
 * objects. Some reads go to shared singletons rather than fields: team ack counts come from
 * TeamAckCache, read state from ReceiptCache, and the sender result from FromAccountResolver.
 * Attachment parsing and query options depend on sessionType and msgType, so those two must be set
 * before the matching JSON setters.
 */
package app.im.session.message;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.im.session.SdkState;
import app.im.session.log.internal.util.LogUtil;
import app.im.session.sdk.msg.attachment.FlagAttachment;
import app.im.session.sdk.msg.attachment.MsgAttachment;
import app.im.session.sdk.msg.constant.AttachStatusEnum;
import app.im.session.sdk.msg.constant.MsgDirectionEnum;
import app.im.session.sdk.msg.constant.MsgStatusEnum;
import app.im.session.sdk.msg.constant.MsgTypeEnum;
import app.im.session.sdk.msg.constant.SessionTypeEnum;
import app.core.team.model.TeamAckCache;
import app.im.session.util.TimeUtil;

public final class ChatMessage2
        implements com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e {
    /**
     * Fixed serial version, so the serialization round trip in deepClone reads back the same class
     * it wrote.
     */
    private static final long serialVersionUID = -1949246189525361810L;
    private String remoteExtension;
    private int msgType;
    private long serverId;
    private SessionTypeEnum sessionType;
    private String extra;
    /**
     * Parsed form of configJson; setConfigJson and 诗戍耡伛躑盓 keep the two in step, while a direct
     * change to this object does not update the string.
     */
    private u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 config;
    private boolean marked;
    private com.qiyukf.nimlib.sdk.msg.model.u4e2du7ffeu5e7cu8741u6888u8055 msgExtra;
    private MsgStatusEnum status;
    private String pushContent;
    private String fromAccount;
    private MsgDirectionEnum direct;
    private String localExtension;
    private long time;
    private boolean silent;
    private AttachStatusEnum attachStatus;
    private String uuid;
    /**
     * Filled by 蕚钛尾輬衒串呌挔宆痚 from a parent message; while it is null, 旿熋裂谩揩藇崻唁吕踗暺 returns true.
     */
    private com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb record;
    private String apnsText;
    private String queryJson;
    private String msgExtraJson;
    private com.qiyukf.nimlib.sdk.msg.model.u8640u8b77u80a5u7bb4u60bd queryOptions;
    private long expireTime;
    private String tag;
    private int ackCount;
    private boolean inProgress;
    private String label;
    private boolean encrypted;
    /**
     * Parsed form of attachmentJson; 舂譔 replaces it without touching the string, so
     * getAttachmentJson(false) keeps returning the old string until setAttachmentJson changes it.
     */
    private MsgAttachment attachment;
    private String configJson;
    private String sessionId;
    private int unackCount;
    private String content;
    private String attachmentJson;
    private String pushPayload;
    private int subType;
    private String description;
    /**
     * -1 means no id has been assigned; the equality check compares ids only when both are above
     * zero, so an unassigned id falls back to the uuid.
     */
    private long id = -1L;
    private int priority = 1;
    /**
     * Three states: null until 朼卝菚 stores true or false.
     */
    private Boolean checked = null;
    private boolean local = true;
    private boolean deleted = false;

    /**
     * Null-safe summary for logs, built only through interface getters, so it works for any
     * implementation of the message interface and not just this class.
     */
    public static String describe(com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        if (message == null) {
            return "IMMessageImpl{null}";
        }
        return "IMMessageImpl{sessionId='" + message.getSessionId()
                + "', sessionType=" + message.玃軁快珙啧鑜牆畢()
                + ", time=" + message.婡锉窦() + ", uuid='"
                + message.靶驊岠() + "'}";
    }

    @Override
    public final u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 getConfig() {
        return config;
    }

    @Override
    public final String getContent() {
        return content;
    }

    @Override
    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final Boolean isChecked() {
        return checked;
    }

    @Override
    public final boolean isDeleted() {
        return deleted;
    }

    @Override
    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns a single space, not null or an empty string, when fromAccount is empty; otherwise
     * the resolver singleton decides the result from session id, session type and sender.
     */
    @Override
    public final String 中翾幼蝁梈聕() {
        if (TextUtils.isEmpty(fromAccount)) {
            new StringBuilder(" fromAccount is null and account is")
                    .append(SdkState.getAccount());
            LogUtil.warn("IMMessage");
            return " ";
        }
        return FromAccountResolver.Holder.INSTANCE.resolve(sessionId,
                sessionType, fromAccount);
    }

    @Override
    public final long 伂俊視哤郮倹嚢寚朏睇告鉵() {
        return serverId;
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public final void 伶慨葒檥泑濛癿茱砞啥(boolean local) {
        this.local = local;
    }

    @Override
    public final String 倽婚() {
        return apnsText;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Creates config on first use, then overwrites only the fields whose constant key appears in
     * the JSON; fields without a key keep their current value. Because 诗戍耡伛躑盓 writes only false
     * fields, reading its output back sets just those fields to false. If the parsed map is null
     * or empty, only the creation step takes effect.
     */
    public final void setConfigJson(String configJson) {
        this.configJson = configJson;
        if (this.config == null) {
            this.config = new u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258();
        }
        Map<String, Object> map = Cursor2.parseMap(configJson);
        if (map != null && !map.isEmpty()) {
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.靎磟鶆猀斪叠崢釡疬匽趿场)) {
                this.config.儈砿辚科圶胎齸狭 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.靎磟鶆猀斪叠崢釡疬匽趿场);
            }
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.獤氩樖囷蔓圃醇梒矩)) {
                this.config.鎎閟緵玛喀 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.獤氩樖囷蔓圃醇梒矩);
            }
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.鄎蒅汄岌鋶)) {
                this.config.兟蝧方薘染哥嵢 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.鄎蒅汄岌鋶);
            }
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.秺璉礪波滴袀秸杲蛘蜫濵)) {
                this.config.伿紲皿詹窕矖冬跓 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.秺璉礪波滴袀秸杲蛘蜫濵);
            }
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.笋鴎棓)) {
                this.config.栏蛺 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.笋鴎棓);
            }
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.僆驥聫)) {
                this.config.鴬汘敠摇酙饕篅垔寏髱挷 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.僆驥聫);
            }
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.魦憓裟蜂忧啊)) {
                this.config.拘雱顢瞈 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.魦憓裟蜂忧啊);
            }
            if (map.containsKey(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.執鏔呭熼财硯岧)) {
                this.config.桳菞卹怌轱磏枺毧詿嶲 = (Boolean) map.get(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.執鏔呭熼财硯岧);
            }
        }
    }

    @Override
    public final void 勰盦騣畗暞(String description) {
        this.description = description;
    }

    @Override
    public final String 厠笇鱂熅京辎呿顂酓琿誐攽() {
        return extra;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final long 婡锉窦() {
        return time;
    }

    /**
     * Compares by id when both messages have one above zero, else by uuid. E.g. ids 7 and 7 match
     * even with different uuids; if either id is still -1, the two match only when their uuids are
     * equal. The argument must be a ChatMessage2, since it is cast to read its id.
     */
    @Override
    public final boolean 嫆鵱朌璖棒纚饯拌飾曯任(com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        if (message != null) {
            long otherId = ((ChatMessage2) message).id;
            long ownId = this.id;
            if (ownId > 0L && otherId > 0L) {
                return ownId == otherId;
            }
            return TextUtils.equals(uuid, message.靶驊岠());
        }
        return false;
    }

    public final void setRecord(com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb record) {
        this.record = record;
    }

    public final void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public final MsgStatusEnum 岍裏貪曹敹琵晛棼欆镀镔旍() {
        return status;
    }

    public final void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public final com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb 峋娐簅軮炏碕獶() {
        return record;
    }

    public final String getMsgExtraJson() {
        return msgExtraJson;
    }

    /**
     * Uses the stored string first; see getAttachmentJson(false).
     */
    @Override
    public final String 弔脧曑欷鎺甅擒獬() {
        return getAttachmentJson(false);
    }

    /**
     * queryOptions is created only when the JSON is non-empty and none exists yet; an existing
     * object is reused and only the keys present overwrite it: k_p1 as a boolean, k_p2 as a
     * string, k_p3 as a list string read by Cursor2.parseList. 骩獇鉊霖啚肹鋶亼貂鬊钹 writes these same three
     * keys.
     */
    public final void setQueryJson(String queryJson) {
        this.queryJson = queryJson;
        if (this.queryOptions == null && !TextUtils.isEmpty(queryJson)) {
            this.queryOptions = new com.qiyukf.nimlib.sdk.msg.model.u8640u8b77u80a5u7bb4u60bd();
        }
        Map<String, Object> map = Cursor2.parseMap(queryJson);
        if (map != null && !map.isEmpty()) {
            if (map.containsKey("k_p1")) {
                this.queryOptions.孎鉆衚攏藽讶((Boolean) map.get("k_p1"));
            }
            if (map.containsKey("k_p2")) {
                this.queryOptions.塱悀郩勵壈暠桕刴沵丞((String) map.get("k_p2"));
            }
            if (map.containsKey("k_p3")) {
                this.queryOptions.岽牕给枍酤(Cursor2.parseList((String) map.get("k_p3")));
            }
        }
    }

    @Override
    public final void 忂粞(boolean marked) {
        this.marked = marked;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setPushPayload(String pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public final boolean 拘雱顢瞈() {
        return inProgress;
    }

    @Override
    public final void 排昝嘙蛛筈狤憯耈(MsgStatusEnum status) {
        this.status = status;
    }

    public final int getMsgType() {
        return msgType;
    }

    /**
     * True when there is no record, or when the record's 怈趎弇成迵瘀姗晙 value is zero or less.
     * 蕚钛尾輬衒串呌挔宆痚 calls this on the parent to choose where the second group of record values comes
     * from.
     */
    @Override
    public final boolean 旿熋裂谩揩藇崻唁吕踗暺() {
        com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb currentRecord = record;
        return currentRecord == null
                || currentRecord.怈趎弇成迵瘀姗晙() <= 0L;
    }

    @Override
    public final void 朼卝菚(Boolean checked) {
        this.checked = checked;
    }

    @Override
    public final String 柮輏鎐爄跥() {
        return label;
    }

    public final void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Never returns null; an unset status reads as AttachStatusEnum.def.
     */
    @Override
    public final AttachStatusEnum 栥乣秗狨饃鑵钷袧() {
        AttachStatusEnum current = attachStatus;
        return current == null
                ? AttachStatusEnum.def
                : current;
    }

    /**
     * The parser is chosen by msgType and, for custom messages, by sessionType, so setMsgType and
     * setSessionType must be called first or the wrong type is parsed. A null or empty string is
     * stored, but any existing attachment is left as it was rather than cleared.
     */
    public final void setAttachmentJson(String attachmentJson) {
        this.attachmentJson = attachmentJson;
        if (!TextUtils.isEmpty(attachmentJson)) {
            // custom messages of Ysf sessions are parsed with the qiyuCustom type
            if (sessionType == SessionTypeEnum.Ysf
                    && msgType == MsgTypeEnum.custom.getValue()) {
                attachment = MsgParserRegistry.getInstance()
                        .getParser()
                        .parse(MsgTypeEnum.qiyuCustom.getValue(), attachmentJson);
                return;
            }
            attachment = MsgParserRegistry.getInstance()
                    .getParser().parse(msgType, attachmentJson);
        }
    }

    /**
     * With fromAttachment true and an attachment present, serializes it with toJson(true).
     * Otherwise it returns the stored string, falls back to attachment.toJson(false) when that
     * string is null, and returns null only when both are missing. An empty stored string is
     * returned as it is, not regenerated.
     */
    public final String getAttachmentJson(boolean fromAttachment) {
        if (fromAttachment) {
            MsgAttachment current = attachment;
            if (current != null) {
                return current.toJson(true);
            }
        }
        String json = attachmentJson;
        if (json == null) {
            MsgAttachment current = attachment;
            if (current == null) {
                return null;
            }
            json = current.toJson(false);
        }
        return json;
    }

    @Override
    public final com.qiyukf.nimlib.sdk.msg.model.u8640u8b77u80a5u7bb4u60bd 椋揦覚击毎() {
        return queryOptions;
    }

    @Override
    public final MsgAttachment 楓曳飵軤刻枌薙幟() {
        return attachment;
    }

    @Override
    public final com.qiyukf.nimlib.sdk.msg.model.u4e2du7ffeu5e7cu8741u6888u8055 橰謖潫徴侠蒞闧() {
        return msgExtra;
    }

    @Override
    public final void 櫜撯籠壊暀碭攔晨齡覮(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    /**
     * Stored only as JSON; 魦憓裟蜂忧啊 parses it again on each read, and setPushPayload writes the same
     * field directly.
     */
    @Override
    public final void 毃赸抟嫇姣鱟(Map<String, Object> map) {
        this.pushPayload = Cursor2.toJson(map);
    }

    public final long getId() {
        return id;
    }

    @Override
    public final void 潠迧斀笵觉垒皪穛愯偀閺(int subType) {
        this.subType = subType;
    }

    public final void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public final String 焅訖醅嵿篧倜禮() {
        return fromAccount;
    }

    /**
     * msgType is kept as an int and mapped to the enum through Cursor2.getConfig on every call.
     */
    @Override
    public final MsgTypeEnum 熕伣鐮() {
        return Cursor2.getConfig(msgType);
    }

    @Override
    public final void 獤氩樖囷蔓圃醇梒矩(String tag) {
        this.tag = tag;
    }

    @Override
    public final SessionTypeEnum 玃軁快珙啧鑜牆畢() {
        return sessionType;
    }

    public final void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public final long 琴矾緕觃菧赥() {
        return expireTime;
    }

    @Override
    public final void 畡鍦嗉鐈渝鼡(Map<String, Object> map) {
        this.remoteExtension = Cursor2.toJson(map);
    }

    /**
     * A null or empty string sets msgExtra to null. Otherwise a new object is built from the keys
     * k_ye (boolean), k_asc and k_as_id (strings); fields whose key is absent keep what a new
     * instance holds. 綷骿 is the reverse and writes all three keys, null values included.
     */
    public final void setMsgExtraJson(String msgExtraJson) {
        this.msgExtraJson = msgExtraJson;
        com.qiyukf.nimlib.sdk.msg.model.u4e2du7ffeu5e7cu8741u6888u8055 option;
        if (TextUtils.isEmpty(msgExtraJson)) {
            option = null;
        } else {
            option = new com.qiyukf.nimlib.sdk.msg.model.u4e2du7ffeu5e7cu8741u6888u8055();
            Map<String, Object> map = Cursor2.parseMap(msgExtraJson);
            if (map != null && !map.isEmpty()) {
                if (map.containsKey("k_ye")) {
                    option.儈砿辚科圶胎齸狭 = (Boolean) map.get("k_ye");
                }
                if (map.containsKey("k_asc")) {
                    option.鎎閟緵玛喀 = (String) map.get("k_asc");
                }
                if (map.containsKey("k_as_id")) {
                    option.兟蝧方薘染哥嵢 = (String) map.get("k_as_id");
                }
            }
        }
        this.msgExtra = option;
    }

    @Override
    public final void 睇莫誵寬陨烅壅毞鯩拷贉駌(Map<String, Object> map) {
        this.localExtension = Cursor2.toJson(map);
    }

    /**
     * Valid only while the clock is strictly before expireTime; with expireTime left at 0, this is
     * false for any positive clock value.
     */
    public final boolean isValid() {
        return TimeUtil.currentTimeMillis() < expireTime;
    }

    @Override
    public final boolean 礓噺萑秦愼凭埛呲() {
        return local;
    }

    /**
     * A non-negative count cached in TeamAckCache for this uuid wins over the stored ackCount;
     * only a negative cache result falls back to the field. E.g. cache 3 and field 1 give 3, while
     * cache -1 and field 1 give 1.
     */
    @Override
    public final int 秌頖臐圖燶鰅吧瘹() {
        int cachedCount = TeamAckCache.getInstance().getAckCount(uuid);
        if (cachedCount >= 0) {
            return cachedCount;
        }
        return ackCount;
    }

    /**
     * Package-private and, unlike setSilent, it can only turn silence on.
     */
    final void markSilent() {
        this.silent = true;
    }

    public final String getPushPayload() {
        return pushPayload;
    }

    @Override
    public final String 簣杅鰷央嗫蟪尴镭蘨蕫跡() {
        return pushContent;
    }

    /**
     * Keeps msgExtraJson in step with the object; a null argument clears the string as well.
     */
    @Override
    public final void 綷骿(com.qiyukf.nimlib.sdk.msg.model.u4e2du7ffeu5e7cu8741u6888u8055 msgExtra) {
        this.msgExtra = msgExtra;
        String json;
        if (msgExtra != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("k_ye", msgExtra.儈砿辚科圶胎齸狭);
            map.put("k_asc", msgExtra.鎎閟緵玛喀);
            map.put("k_as_id", msgExtra.兟蝧方薘染哥嵢);
            json = Cursor2.toJson(map);
        } else {
            json = null;
        }
        this.msgExtraJson = json;
    }

    @Override
    public final void 绶蓁排嚺曌(String label) {
        this.label = label;
    }

    public final String getLocalExtension() {
        return localExtension;
    }

    @Override
    public final int 羮閻潌橮僅葝鲱蹐專嗚旈() {
        return priority;
    }

    @Override
    public final int 胭铨侢炨鈌() {
        return subType;
    }

    public final String getConfigJson() {
        return configJson;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public final void 舂譔(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    public final String getQueryJson() {
        return queryJson;
    }

    public final String getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public final String 蔓訂耄霥嫺嫙傋罈黖踢() {
        return description;
    }

    /**
     * Fills this message's record from a parent. Anything that is not a ChatMessage2, null
     * included, replaces the record with a fresh empty one. Otherwise the existing record is
     * reused or created, and the first five setters take the parent's sender, session type, time,
     * server id and uuid. The last five either repeat those same values or copy the matching
     * values from the parent's own record.
     */
    @Override
    public final void 蕚钛尾輬衒串呌挔宆痚(com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message) {
        if (!(message instanceof ChatMessage2)) {
            record = new com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb();
            return;
        }
        ChatMessage2 parent = (ChatMessage2) message;
        com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb current = record;
        if (current == null) {
            current = new com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb();
        }
        // Assigned before the calls below, which all go through the record field.
        record = current;
        current.膹傝舏墦醧(parent.焅訖醅嵿篧倜禮());
        record.鈻狘灕藤蠥堐煹殨(BaseCallback.getSessionType(parent));
        record.鲍唧灇彽屾窝(parent.婡锉窦());
        record.玗蓺脅实籲噲掿碔妀(parent.伂俊視哤郮倹嚢寚朏睇告鉵());
        record.蝿挵臣擷犈(parent.靶驊岠());
        // the parent itself is the thread root when it has no record of its own
        if (parent.旿熋裂谩揩藇崻唁吕踗暺()) {
            record.鴬汘敠摇酙饕篅垔寏髱挷(parent.焅訖醅嵿篧倜禮());
            record.僆驥聫(BaseCallback.getSessionType(parent));
            record.笋鴎棓(parent.婡锉窦());
            record.栏蛺(parent.伂俊視哤郮倹嚢寚朏睇告鉵());
            record.桳菞卹怌轱磏枺毧詿嶲(parent.靶驊岠());
            return;
        }
        // The parent's record is non-null here because 旿熋裂谩揩藇崻唁吕踗暺 returned false, so these five
        // values come from that record rather than from the parent's own fields.
        record.鴬汘敠摇酙饕篅垔寏髱挷(parent.峋娐簅軮炏碕獶()
                .岽牕给枍酤());
        record.僆驥聫(parent.峋娐簅軮炏碕獶().貋捪堖蚜鱏蒊());
        record.笋鴎棓(parent.峋娐簅軮炏碕獶().撎钒());
        record.栏蛺(parent.峋娐簅軮炏碕獶().怈趎弇成迵瘀姗晙());
        record.桳菞卹怌轱磏枺毧詿嶲(parent.峋娐簅軮炏碕獶()
                .嬟鐦揬旻膐鍘穣村饣山忍());
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final MsgDirectionEnum 蟏柒猎佒琸鷸崗掶罀烃细() {
        return direct;
    }

    /**
     * True only for an outgoing P2P message whose status is success and whose time is at or before
     * the receipt time cached for its session. E.g. time 1000 against receipt time 1200 gives
     * true; time 1300 gives false, as does any incoming or unsuccessful message.
     */
    @Override
    public final boolean 蟘垸罡牚霦嵕蚾喂鳄选() {
        // outgoing P2P message sent successfully and covered by the peer's receipt time
        if (蟏柒猎佒琸鷸崗掶罀烃细() == MsgDirectionEnum.Out
                && 玃軁快珙啧鑜牆畢() == SessionTypeEnum.P2P) {
            if (岍裏貪曹敹琵晛棼欆镀镔旍() != MsgStatusEnum.success) {
                return false;
            }
            if (婡锉窦()
                    <= ReceiptCache.Holder.INSTANCE.getReceiptTime(getSessionId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Map<String, Object> 蟲墁錻丙舺蝣媊閰沸() {
        // Parsed from localExtension on each call; the JSON string is the only stored form.
        return Cursor2.parseMap(localExtension);
    }

    /**
     * Sets inProgress; only clearInProgress turns it back off.
     */
    @Override
    public final void 袺瀨() {
        this.inProgress = true;
    }

    /**
     * Copies through Java serialization, so every field value must be serializable. Any exception,
     * such as a non-serializable attachment or record, is logged and yields null, so callers must
     * check the result.
     */
    public final ChatMessage2 deepClone() {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            new ObjectOutputStream(stream).writeObject(this);
            ByteArrayInputStream input = new ByteArrayInputStream(stream.toByteArray());
            return (ChatMessage2) new ObjectInputStream(input).readObject();
        } catch (Exception e) {
            new StringBuilder("deep clone error, e=").append(e.getMessage());
            LogUtil.error("IMMessage");
            return null;
        }
    }

    public final void setLocalExtension(String localExtension) {
        this.localExtension = localExtension;
    }

    /**
     * Same rule as the ack count: a non-negative unack count cached for this uuid wins; otherwise
     * the stored unackCount is returned.
     */
    @Override
    public final int 记瑹壹荀冀() {
        int cachedCount = TeamAckCache.getInstance().getUnackCount(uuid);
        if (cachedCount >= 0) {
            return cachedCount;
        }
        return unackCount;
    }

    /**
     * Writes only options that are false, under the same keys setConfigJson reads, so an all-true
     * config produces JSON from an empty map. A null config, or a null result from Cursor2.toJson,
     * leaves configJson as an empty string.
     */
    @Override
    public final void 诗戍耡伛躑盓(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258 config) {
        this.config = config;
        String empty = "";
        if (config != null) {
            Map<String, Object> map = new HashMap<>();
            // only disabled options are stored
            if (!config.儈砿辚科圶胎齸狭) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.靎磟鶆猀斪叠崢釡疬匽趿场, config.儈砿辚科圶胎齸狭);
            }
            if (!config.鎎閟緵玛喀) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.獤氩樖囷蔓圃醇梒矩, config.鎎閟緵玛喀);
            }
            if (!config.兟蝧方薘染哥嵢) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.鄎蒅汄岌鋶, config.兟蝧方薘染哥嵢);
            }
            if (!config.伿紲皿詹窕矖冬跓) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.秺璉礪波滴袀秸杲蛘蜫濵, config.伿紲皿詹窕矖冬跓);
            }
            if (!config.栏蛺) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.笋鴎棓, config.栏蛺);
            }
            if (!config.鴬汘敠摇酙饕篅垔寏髱挷) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.僆驥聫, config.鴬汘敠摇酙饕篅垔寏髱挷);
            }
            if (!config.拘雱顢瞈) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.魦憓裟蜂忧啊, config.拘雱顢瞈);
            }
            if (!config.桳菞卹怌轱磏枺毧詿嶲) {
                map.put(u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258.執鏔呭熼财硯岧, config.桳菞卹怌轱磏枺毧詿嶲);
            }
            String json = Cursor2.toJson(map);
            this.configJson = json != null ? json : empty;
            return;
        }
        this.configJson = "";
    }

    @Override
    public final boolean 诜鄎纔鴫憎叮熵() {
        return encrypted;
    }

    public final void setUnackCount(int unackCount) {
        this.unackCount = unackCount;
    }

    @Override
    public final void 贙磺(String apnsText) {
        this.apnsText = apnsText;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public final boolean 跹轜罒僻鏷褩繗() {
        return silent;
    }

    /**
     * Builds a new object on each call from the current session type, sender,
     * BaseCallback.getSessionType(this), time, server id and uuid.
     */
    @Override
    public final com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 鄎蒅汄岌鋶() {
        return new com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170(sessionType,
                fromAccount, BaseCallback.getSessionType(this), time,
                serverId, uuid);
    }

    public final void setAckCount(int ackCount) {
        this.ackCount = ackCount;
    }

    public final void setRemoteExtension(String remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public final boolean isMarked() {
        return marked;
    }

    @Override
    public final String 靶驊岠() {
        return uuid;
    }

    @Override
    public final void 骒胾芖湧壭蒚(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /**
     * Ignored unless sessionType is Team, so that must be set first. It then stores the options
     * and rebuilds queryJson with k_p1, k_p2, and the list in k_p3 converted by Cursor2.fromList.
     * Null options give an empty queryJson.
     */
    @Override
    public final void 骩獇鉊霖啚肹鋶亼貂鬊钹(com.qiyukf.nimlib.sdk.msg.model.u8640u8b77u80a5u7bb4u60bd queryOptions) {
        if (sessionType != SessionTypeEnum.Team) {
            return;
        }
        this.queryOptions = queryOptions;
        String empty = "";
        if (queryOptions != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("k_p1", queryOptions.棺寫嫈钹錛转萨雽劅赁托());
            map.put("k_p2", queryOptions.溌錌婳儷藔堫滷鯺钠繰霐冔());
            map.put("k_p3", Cursor2.fromList(queryOptions.噗趱敼損哳()));
            String json = Cursor2.toJson(map);
            this.queryJson = json != null ? json : empty;
            return;
        }
        this.queryJson = "";
    }

    @Override
    public final void 髟掐(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    /**
     * Only a FlagAttachment receives the flag; any other attachment, or none, is left unchanged.
     */
    @Override
    public final void 髷羳焰孱(boolean flag) {
        MsgAttachment current = attachment;
        if (current instanceof FlagAttachment) {
            ((FlagAttachment) current).setFlag(flag);
        }
    }

    @Override
    public final Map<String, Object> 魦憓裟蜂忧啊() {
        return Cursor2.parseMap(pushPayload);
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void clearInProgress() {
        this.inProgress = false;
    }

    public final void setServerId(long serverId) {
        this.serverId = serverId;
    }

    /**
     * Parsed from remoteExtension on each call, the same way the push payload and local extension
     * are read.
     */
    @Override
    public final Map<String, Object> 鵹蟑蔄鱡() {
        return Cursor2.parseMap(remoteExtension);
    }

    @Override
    public final String 鷼蕩() {
        return tag;
    }
}
