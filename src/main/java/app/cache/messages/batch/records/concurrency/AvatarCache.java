/*
 * Builds a message-history query request anchored on one message. Each constructor stores the
 * anchor's account, session, times and key, plus the query window, limit and direction, in final
 * fields. getLength then packs these into two tagged Output property sets inside one Item: the
 * first describes the anchor and the second the query. create and setKind return fixed bytes, and
 * persist is never packed.
 */
package app.cache.messages.batch.records.concurrency;

import androidx.annotation.NonNull;

import app.cache.messages.batch.records.AbortableCallback;
import app.cache.messages.protocol.pack.property.Output;
import app.cache.messages.protocol.pack.request.Item;
import app.cache.userinfo.IMMessageImpl;
import app.im.session.sdk.msg.constant.SessionTypeEnum;
import app.im.session.util.TimeUtil;
import com.qiyukf.nimlib.sdk.msg.model.QueryMode;
import com.qiyukf.nimlib.sdk.msg.model.QueryThreadTalkHistoryOption;
import com.qiyukf.nimlib.sdk.msg.model.u52b2u7801u9fa2u5bf7u589cu55cb;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;

public final class AvatarCache extends AbortableCallback {
    private final long toTime;
    private final boolean persist;

    private final long fromTime;
    private final String subject;
    private final String title;
    private final long time;
    private final long serverTime;
    private final String sessionKey;
    private final long excludeMessageServerId;
    private final int priority;
    private final SessionTypeEnum parent;
    private final boolean queryNew;

    public AvatarCache(IMMessageImpl message, long deviceId, long userId, int index, QueryMode queryMode, boolean destroy) {

        // Remote messages supply the anchor fields directly; otherwise they are read from the
        // record returned by getMessageType.
        if(message.isRemote()) {
            this.subject = message.getFromAccount();
            this.title = message.getSessionId();
            this.time = message.getTime();
            this.serverTime = message.getServerTime();
            this.sessionKey = message.getUuid();
        }else {
            final u52b2u7801u9fa2u5bf7u589cu55cb msgRecord = message.getMessageType();
            this.subject = msgRecord.岽牕给枍酤();
            this.title = msgRecord.貋捪堖蚜鱏蒊();
            this.time = msgRecord.撎钒();
            this.serverTime = msgRecord.怈趎弇成迵瘀姗晙();
            this.sessionKey = msgRecord.嬟鐦揬旻膐鍘穣村饣山忍();
        }
        this.parent = message.getChat();
        // The anchor's server time also serves as the id of the message to exclude from results.
        this.excludeMessageServerId = message.getServerTime();
        this.priority = index;
        // The direction decides which bound the anchor fills. For QUERY_NEW the window runs from
        // the message time to userId; otherwise it runs from deviceId to the message time. For
        // example, QUERY_NEW with time 5000 and userId 0 gives 5000 to 0, which getLength widens
        // to now plus one hour.
        this.queryNew = queryMode == QueryMode.QUERY_NEW;
        this.fromTime = queryNew ? message.getTime() :deviceId;
        this.toTime = queryNew ? userId : message.getTime();
        this.persist = destroy;
    }

    @Override
    public Item getLength() {
        Item bundle = new Item();
        Output msg = new Output();
        // Tag 0 holds the session type's numeric value; tags 2, 1, 7, 12 and 11 hold the account,
        // session id, time, server time and key.
        msg.getLength(0, parent.getValue());
        msg.setKind(2, this.subject);
        msg.setKind(1, this.title);
        msg.create(7, time);
        msg.create(12, serverTime);
        msg.setKind(11, sessionKey);
        bundle.create(msg);
        Output param = new Output();
        // Query tags are 1 for start, 2 for end, 3 for the excluded server id, 4 for the limit,
        // and 5 for the direction, written as 1 for QUERY_NEW and 0 otherwise.
        param.create(1, fromTime);
        // without an end time, query up to one hour from now
        param.create(2, toTime <= 0 ?  TimeUtil.currentTimeMillis() + 60 * 60 * 1000L :toTime);
        param.create(3,excludeMessageServerId);
        param.getLength(4,priority);
        param.getLength(5,queryNew ? 1 : 0);
        bundle.create(param);
        return bundle;
    }

    @Override
    public byte create() {
        return (byte) 23;
    }

    /**
     * persist is not written into the request, so callers must read it here.
     */
    public boolean isPersist() {
        return persist;
    }

    @Override
    public byte setKind() {
        return (byte) 1;
    }

    /**
     * Builds the same request from a thread message and its option. Unlike the other constructor,
     * both time bounds come straight from the option whatever the direction.
     */
    public AvatarCache(@NonNull u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 message, @NonNull QueryThreadTalkHistoryOption option) {
        this.subject = message.焅訖醅嵿篧倜禮();
        this.title = message.溌錌婳儷藔堫滷鯺钠繰霐冔();
        this.time = message.婡锉窦();
        this.serverTime = message.伂俊視哤郮倹嚢寚朏睇告鉵();
        this.sessionKey = message.靶驊岠();
        this.parent = message.玃軁快珙啧鑜牆畢();
        this.excludeMessageServerId = option.getExcludeMessageServerId();
        this.priority = option.getLimit();
        this.queryNew = option.getDirection() == QueryMode.QUERY_NEW;
        this.fromTime = option.getFromTime();
        this.toTime = option.getToTime();
        this.persist = option.isPersist();
    }
}
