/*
 * Declares a contract for message, contact and session operations; it has no method bodies and no
 * state beyond two String constants. A session is addressed by a String id paired with a
 * SessionType, and many history queries page from an anchor argument with a time, a limit and a
 * direction value, some adding a MessageType filter, a reverse flag, a persist flag or a
 * QueryOption. Results come back in three forms: a plain value or void, a PendingResult wrapper,
 * or an OperationResult wrapper. Several operations appear twice with identical parameters, once
 * returning the value directly and once wrapped in PendingResult. The signatures themselves impose
 * no order of calls.
 */
package app.media.upload.file.chat;

import android.util.Pair;

import app.media.upload.file.OperationResult;
import app.media.upload.file.PendingResult;
import app.media.upload.file.chat.transfer.TransferSettings;
import app.media.upload.file.chat.transfer.TransferTask;
import app.media.upload.file.chat.types.MessageType;
import app.media.upload.file.chat.types.SessionOption;
import app.media.upload.file.chat.types.SessionType;
import app.media.upload.file.notice.item.NoticeRecord;
import app.media.upload.file.notice.item.NoticeReply;
import app.media.upload.file.query.config.QueryOption;
import app.media.upload.file.search.match.SearchMatch;

import com.qiyukf.nimlib.apt.annotation.NIMService;
import com.qiyukf.nimlib.sdk.msg.model.u533cu8ccdu5a27u80b3u6907u777a;
import com.qiyukf.nimlib.sdk.msg.model.u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762;
import com.qiyukf.nimlib.sdk.msg.model.u5657u8db1u657cu640du54f3;
import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u5b1fu9426u63ecu65fbu8190u9358u7a63u6751u9963u5c71u5fcd;
import com.qiyukf.nimlib.sdk.msg.model.u5b4eu9246u885au650fu85fdu8bb6;
import com.qiyukf.nimlib.sdk.msg.model.u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd;
import com.qiyukf.nimlib.sdk.msg.model.u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659;
import com.qiyukf.nimlib.sdk.msg.model.u632au530bu5121u6fe7u9470u575cu7359u7a43u7427u66a9;
import com.qiyukf.nimlib.sdk.msg.model.u6614u5349_2;
import com.qiyukf.nimlib.sdk.msg.model.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;
import com.qiyukf.nimlib.sdk.msg.model.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1;
import com.qiyukf.nimlib.sdk.msg.model.u7105u8a16u9185u5d7fu7be7u501cu79ae;
import com.qiyukf.nimlib.sdk.msg.model.u714bu6268u561bu8213u77c5;
import com.qiyukf.nimlib.sdk.msg.model.u7195u4f23u942e;
import com.qiyukf.nimlib.sdk.msg.model.u71dcu74cdu6461u9d07u851bu9e6fu6e05u5f33u578eu8819u7331;
import com.qiyukf.nimlib.sdk.msg.model.u7691u5521u7999u8131u7f89u5014;
import com.qiyukf.nimlib.sdk.msg.model.u794fu5940u810eu5270_2;
import com.qiyukf.nimlib.sdk.msg.model.u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b;
import com.qiyukf.nimlib.sdk.msg.model.u8c8bu636au5816u869cu9c4fu848a;
import com.qiyukf.nimlib.sdk.msg.model.u914bu99f7u89e3u9506u4e66u70fbu97e0u5e68u7eceu64ceu8ab2u820c;
import com.qiyukf.nimlib.sdk.msg.model.u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The annotation attaches a fixed label string to the interface. Interface fields are implicitly
 * public, static and final, so the explicit modifiers on the constants below change nothing.
 */
@NIMService("消息服务")
public interface AckRequest {
    /**
     * Holds null, so calling any method on it throws NullPointerException; compare it with == or
     * pass it as an argument, where it arrives as plain null.
     */
    public static final String NO_TAG = null;
    /**
     * A compile-time constant, so code that uses it gets the literal inlined; changing the value
     * requires recompiling those callers.
     */
    public static final String SCOPE_ALL = "all";

    /**
     * Takes the same parameters as insertMessage. Both return void, so neither signature gives the
     * caller a result or a failure to inspect.
     */
    void updateMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean notify);

    /**
     * A primitive int, so the signature has no null or wrapper value to signal an unknown count.
     */
    int getTotalCount();

    /**
     * Same argument as listContactsByType, which returns the list directly instead of inside a
     * PendingResult.
     */
    PendingResult<List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659>> queryContactsByType(MessageType type);

    /**
     * Same parameters, in the same order, as saveMessageCopy. The booleans notify and persist sit
     * next to each other, as do the Strings title and detail, so the compiler cannot catch either
     * pair being swapped.
     */
    PendingResult<Long> saveLocalMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, long time, String content, boolean notify, boolean persist, String title, String detail, Map<String, Object> extension);

    PendingResult<Void> setTagged(boolean enabled);

    /**
     * Returns PendingResult<Void>, whereas clearMessages, for the same id and SessionType pair,
     * returns void and adds a notify flag.
     */
    PendingResult<Void> clearSessionHistory(String sessionId, SessionType sessionType);

    /**
     * Same return type as querySessions, which takes an explicit list of id and type pairs instead
     * of one SessionType.
     */
    PendingResult<List<u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd>> querySessionsByType(SessionType sessionType);

    /**
     * Same element type as queryAll, but returned directly rather than wrapped.
     */
    List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659> getMessages();

    void clearUnread(String sessionId, SessionType sessionType, boolean notify);

    /**
     * anchorTime is a boxed Long, so null compiles here, unlike the primitive time parameters of
     * the other queries.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByType(MessageType type, Long anchorTime, int limit);

    /**
     * Base of a chain of overloads under different names: queryHistoryFiltered adds persist,
     * queryHistoryOrdered then adds a QueryOption, and queryHistoryWithOption then adds strict.
     * types is an array, so null and an empty array are distinct arguments.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryHistory(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, MessageType[] types, boolean reverse);

    /**
     * Nothing in the signature orders the two bounds, so a startTime greater than endTime is
     * accepted at compile time.
     */
    void deleteRange(String sessionId, SessionType sessionType, long startTime, long endTime);

    /**
     * account and id are adjacent Strings, so the compiler cannot catch them being swapped.
     */
    PendingResult<Void> deleteMessages(String account, String id);

    int getCount(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    /**
     * Takes the same List<String> parameter type as listByIds and listByServerIds, which return
     * their lists directly.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByIds(List<String> ids);

    PendingResult<List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659>> queryAll();

    /**
     * time, offset, limit and type are boxed, so a caller may pass null for any of them. The
     * return type is the same as that of queryByRequest.
     */
    PendingResult<u632au530bu5121u6fe7u9470u575cu7359u7a43u7427u66a9> getMatcher(long id, Long time, Integer offset, Integer limit, Integer type);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryHistoryFiltered(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, MessageType[] types, boolean reverse, boolean persist);

    /**
     * saveContact, updateContact and deleteContact each take a single contact and return void.
     */
    void saveContact(u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 contact);

    /**
     * forwardMessageWithExtra adds an extra String and forwardMessageFull then adds a target
     * String; all three return PendingResult<Void>. extension is Map<String, Object>, so values of
     * any type compile.
     */
    PendingResult<Void> forwardMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String content, Map<String, Object> extension, boolean persist);

    /**
     * Same parameters as listByType, which returns the list directly. queryByTypeBefore is the
     * same call without offset.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByTypeFrom(MessageType type, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, int offset, int limit);

    /**
     * Each android.util.Pair couples a session id with its SessionType, the same couple that other
     * methods take as two separate arguments.
     */
    PendingResult<Void> sendPairs(List<Pair<String, SessionType>> sessions);

    boolean hasSession(String sessionId, SessionType sessionType);

    /**
     * Shares its first four parameters with startDownload and adds overwrite; startUpload takes
     * only source, target and size. All three return OperationResult<String>.
     */
    OperationResult<String> startTransfer(String source, String target, long size, String name, boolean overwrite);

    PendingResult<Long> submitMessages(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages, String target);

    void saveMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    PendingResult<Void> updateMessageText(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String text);

    /**
     * Each range is a Pair of boxed Longs, so either end may be null. The result is a single
     * Integer for the whole list, not one count per pair.
     */
    PendingResult<Integer> getUnreadCounts(List<Pair<Long, Long>> ranges);

    /**
     * deleteSessionWithOption takes the same pair and adds a SessionOption and a notify flag.
     */
    PendingResult<Void> deleteSessionRemote(String sessionId, SessionType sessionType);

    /**
     * Same parameters as queryContacts, which wraps the result in a PendingResult instead.
     */
    List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659> listContacts(u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 anchor, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int limit);

    void saveMessages(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages, boolean notify);

    int getUnreadTotal(boolean filtered);

    /**
     * The longest of the history overloads, with nine parameters. reverse, persist and strict are
     * all booleans, so their order must be kept by hand.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryHistoryWithOption(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, MessageType[] types, boolean reverse, boolean persist, QueryOption option, boolean strict);

    PendingResult<Void> setCustomFlags(String[] flags);

    /**
     * Returns the same type as updateRequest and updateRequestText; queryPageFrom and
     * queryPageWithFlag take that type as their item argument. name, content and extension are
     * three adjacent Strings.
     */
    PendingResult<u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f> createRequest(int type, String name, String content, String extension);

    List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> listByIds(List<String> ids);

    /**
     * Same signature as saveNote, pinWithNote and linkWithNote, all returning PendingResult<Long>;
     * callers tell them apart only by the method name.
     */
    PendingResult<Long> addNote(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String note);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByTypeBefore(MessageType type, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, int limit);

    /**
     * time and tag are both long and adjacent. createContactWithOptions adds persist; getContact
     * returns the same type for an existing id and type pair.
     */
    u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 createContact(String sessionId, SessionType sessionType, long time, long tag, boolean notify);

    /**
     * Same return type as queryThreadPage. queryByConditions takes a list of the same condition
     * type.
     */
    PendingResult<u914bu99f7u89e3u9506u4e66u70fbu97e0u5e68u7eceu64ceu8ab2u820c> queryWithCondition(u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170 condition, u5b1fu9426u63ecu65fbu8190u9358u7a63u6751u9963u5c71u5fcd option);

    /**
     * A Set holds no duplicate elements, so each MessageType can appear at most once here;
     * queryContactsByTypes takes the same Set.
     */
    List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659> listContactsByTypes(Set<MessageType> types);

    /**
     * queryAroundLocal swaps the time argument for a reverse flag. listAround takes the same
     * parameters as queryAroundLocal and returns the list directly.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryAround(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int limit);

    /**
     * Identical signature to fetchSessionInfo; listSessionInfos returns a list of the same result
     * type.
     */
    PendingResult<u8c8bu636au5816u869cu9c4fu848a> querySessionInfo(String sessionId, SessionType sessionType, String key);

    PendingResult<u5657u8db1u657cu640du54f3> queryPageWithFlag(u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f item, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int type, boolean reverse);

    PendingResult<Void> replyMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String content, Map<String, Object> extension);

    /**
     * Takes no SessionType, unlike querySessionInfo; updateFlag takes the same id and key pair
     * plus a flag.
     */
    u7105u8a16u9185u5d7fu7be7u501cu79ae getRecord(String sessionId, String key);

    List<u8c8bu636au5816u869cu9c4fu848a> listSessionInfos();

    PendingResult<Void> submitItem(u5b4eu9246u885au650fu85fdu8bb6 item);

    void insertMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean notify);

    /**
     * queryFrom is the same call without persist.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryNearby(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, int limit, boolean reverse, boolean persist);

    PendingResult<u632au530bu5121u6fe7u9470u575cu7359u7a43u7427u66a9> queryByRequest(u7691u5521u7999u8131u7f89u5014 request);

    /**
     * querySessionSize and countMessages take the same pair and both return PendingResult<Long>
     * instead of a primitive.
     */
    long getSessionSize(String sessionId, SessionType sessionType);

    PendingResult<Long> querySessionSize(String sessionId, SessionType sessionType);

    /**
     * id and time are both long and adjacent.
     */
    PendingResult<u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f> updateRequest(long id, long time, String content);

    PendingResult<u5657u8db1u657cu640du54f3> queryPage(int type);

    void deleteMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    void dispatch(u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1 event);

    /**
     * Identical signature to markMessageRead; markMessageAt adds a long time.
     */
    PendingResult<Void> markMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean enabled);

    /**
     * sendMessage instead takes a resend flag and returns OperationResult<Void> rather than
     * PendingResult<Void>.
     */
    PendingResult<Void> resendMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryHistoryOrdered(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, MessageType[] types, boolean reverse, boolean persist, QueryOption option);

    PendingResult<Long> saveNote(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String note);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryFrom(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, int limit, boolean reverse);

    /**
     * pullRange takes no SessionType and instead takes an end time, a cursor and a reverse flag.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> pullMessages(String sessionId, SessionType sessionType, long time, int limit);

    /**
     * Takes the MessageType filter as a List, where the history queries take an array and the
     * contact lookups take a Set; a List keeps order and allows duplicates.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByTypeList(List<MessageType> types, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int limit, boolean reverse);

    PendingResult<Void> sendToAccount(String account, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    /**
     * Takes a TransferTask and returns one inside an OperationResult.
     */
    OperationResult<TransferTask> startTask(TransferTask task);

    void cancelMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    boolean containsMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    /**
     * searchSessionLocal takes the same arguments and returns the list directly.
     */
    PendingResult<List<SearchMatch>> searchSession(String sessionId, SessionType sessionType, String keyword);

    void deleteContact(u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 contact);

    /**
     * Uses the same filter type as queryByKeyword.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryWithFilter(u533cu8ccdu5a27u80b3u6907u777a filter);

    /**
     * Declared to return an ArrayList rather than a List, so any implementation must produce
     * exactly that class or a subclass of it.
     */
    PendingResult<ArrayList<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> pullRange(String sessionId, long startTime, long endTime, String cursor, int limit, boolean reverse);

    /**
     * closeSession takes the same id and type pair; resetSession and removeSession do as well.
     */
    void openSession(String sessionId, SessionType sessionType);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryHistoryLocal(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, boolean reverse);

    void applyTransferSettings(TransferSettings settings);

    PendingResult<Long> saveMessageCopy(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, long time, String content, boolean notify, boolean persist, String title, String detail, Map<String, Object> extension);

    PendingResult<List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659>> queryContactsByTypes(Set<MessageType> types);

    OperationResult<String> startDownload(String source, String target, long size, String name);

    int countByType(SessionType sessionType);

    List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> listByServerIds(List<String> ids);

    /**
     * Identical signature to recallMessage.
     */
    PendingResult<Void> revokeMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, long time, String reason);

    /**
     * sendRecord and sendReply both return OperationResult<Void> and take a notify flag.
     */
    OperationResult<Void> sendRecord(NoticeRecord record, boolean notify);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryWithOption(u6614u5349_2 option);

    /**
     * searchByKeywordDirected adds a direction argument, and searchSince takes a long time in
     * place of the anchor.
     */
    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> searchByKeyword(String keyword, List<String> accounts, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, int limit);

    PendingResult<Long> pinWithNote(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String note);

    OperationResult<Void> sendReply(NoticeReply reply, boolean notify);

    PendingResult<List<u5538u4e23u6a5eu5dafu5babu7a5bu7358u7112u5762>> queryDetails(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> messages);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByKeyword(SessionType sessionType, String keyword, u533cu8ccdu5a27u80b3u6907u777a filter);

    PendingResult<u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f> updateRequestText(u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f item, String content);

    PendingResult<List<u5c8du88cfu8caau66f9u6579u7435u665bu68fcu6b06u9540u9554u65cd>> querySessions(List<Pair<String, SessionType>> sessions);

    /**
     * Same return type as queryWithCondition. startTime and endTime are adjacent longs, and
     * nothing in the signature orders them.
     */
    PendingResult<u914bu99f7u89e3u9506u4e66u70fbu97e0u5e68u7eceu64ceu8ab2u820c> queryThreadPage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long startTime, long endTime, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, boolean persist);

    void closeSession(String sessionId, SessionType sessionType);

    /**
     * searchLocal takes the same arguments and returns the list directly.
     */
    PendingResult<List<SearchMatch>> search(String keyword, int limit);

    PendingResult<Long> countMessages(String sessionId, SessionType sessionType);

    void updateContact(u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 contact);

    List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> listByType(MessageType type, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, int offset, int limit);

    /**
     * Takes sessionType before sessionId, the reverse of the order used by the other session
     * methods.
     */
    PendingResult<u71dcu74cdu6461u9d07u851bu9e6fu6e05u5f33u578eu8819u7331> queryStatus(SessionType sessionType, String sessionId, long time);

    void updateFlag(String sessionId, String key, boolean enabled);

    void clearMessages(String sessionId, SessionType sessionType, boolean notify);

    PendingResult<Void> deleteSessionWithOption(String sessionId, SessionType sessionType, SessionOption option, boolean notify);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> searchByKeywordDirected(String keyword, List<String> accounts, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int limit);

    PendingResult<Void> saveRemote(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    void setAccountEnabled(String account, boolean enabled);

    PendingResult<Void> recallMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, long time, String reason);

    PendingResult<u8c8bu636au5816u869cu9c4fu848a> fetchSessionInfo(String sessionId, SessionType sessionType, String key);

    PendingResult<Void> forwardMessageWithExtra(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String content, Map<String, Object> extension, boolean persist, String extra);

    /**
     * Returns OperationResult<Void>, while saveRemote, with a single message argument, returns
     * PendingResult<Void>.
     */
    OperationResult<Void> sendMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean resend);

    List<u794fu5940u810eu5270_2> listAttachments(String sessionId, SessionType sessionType);

    /**
     * Takes no arguments, so it cannot be limited to one session.
     */
    void clearAll();

    List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659> listContactsByType(MessageType type);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryHistoryByTypes(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, MessageType[] types);

    void markSessionRead(String sessionId, SessionType sessionType);

    List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> listAround(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int limit, boolean reverse);

    /**
     * updateSessionState also takes an extension String, together with a flag, but returns void
     * instead of a PendingResult.
     */
    PendingResult<Void> updateSessionExtension(String sessionId, SessionType sessionType, String extension);

    PendingResult<List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659>> queryContacts(u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 anchor, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int limit);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByCondition(u714bu6268u561bu8213u77c5 condition);

    /**
     * querySessionMessages takes the same pair and returns a PendingResult.
     */
    List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> listSessionMessages(String sessionId, SessionType sessionType);

    PendingResult<Long> linkWithNote(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String note);

    void refreshMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> searchSince(String keyword, List<String> accounts, long time, int limit);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryAroundLocal(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e anchor, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction, int limit, boolean reverse);

    /**
     * listRecentContacts takes the same limit and returns the list directly.
     */
    PendingResult<List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659>> queryRecentContacts(int limit);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> querySessionMessages(String sessionId, SessionType sessionType);

    /**
     * oldMessage and newMessage share one type, so the compiler cannot catch them being swapped.
     */
    PendingResult<Void> replaceMessage(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e oldMessage, u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e newMessage, boolean notify);

    List<SearchMatch> searchSessionLocal(String sessionId, SessionType sessionType, String keyword);

    u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 createContactWithOptions(String sessionId, SessionType sessionType, long time, long tag, boolean notify, boolean persist);

    /**
     * Returns a primitive long, with no wrapper to signal that a session is absent.
     */
    long getSessionTime(String sessionId, SessionType sessionType);

    void updateSessionState(String sessionId, SessionType sessionType, boolean enabled, String extension);

    List<SearchMatch> searchLocal(String keyword, int limit);

    PendingResult<u5657u8db1u657cu640du54f3> queryPageFrom(u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f item, long time, int limit, u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b direction);

    void resetSession(String sessionId, SessionType sessionType);

    PendingResult<Void> markMessageAt(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean enabled, long time);

    PendingResult<Void> forwardMessageFull(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, String content, Map<String, Object> extension, boolean persist, String extra, String target);

    void removeSession(String sessionId, SessionType sessionType);

    List<u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659> listRecentContacts(int limit);

    OperationResult<String> startUpload(String source, String target, long size);

    u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e getLastMessage(String sessionId, SessionType sessionType);

    /**
     * Takes the same QueryOption type that queryHistoryOrdered and queryHistoryWithOption accept
     * on each call.
     */
    void setDefaultOption(QueryOption option);

    PendingResult<List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e>> queryByConditions(List<u92d2u65eeu528bu81ebu766du5664u5649u4f9bu7170> conditions, boolean persist);

    u6008u8d8eu5f07u6210u8ff5u7600u59d7u6659 getContact(String sessionId, SessionType sessionType);

    /**
     * The result type appears nowhere else in this interface.
     */
    PendingResult<u7195u4f23u942e> queryById(String id);

    PendingResult<Void> markMessageRead(u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message, boolean enabled);
}
