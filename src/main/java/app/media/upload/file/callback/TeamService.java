package app.media.upload.file.callback;

import com.qiyukf.nimlib.apt.annotation.NIMService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.TeamMsgAckInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.media.upload.file.AuthCallback;
import app.media.upload.file.callback.upload.BatchResult;
import app.media.upload.file.callback.upload.ChatRoom;
import app.media.upload.file.callback.upload.ContextEntry;
import app.media.upload.file.callback.upload.Session;
import app.media.upload.file.callback.context.AckRequest;
import app.media.upload.file.callback.context.AppContextHolder;
import app.media.upload.file.callback.context.SessionSetting;

/**
 * Every operation here is only declared. Most return an AuthCallback typed by their result, and
 * AuthCallback<Void> means completion carries no value.
 */
@NIMService("群服务")
public interface TeamService {
    AuthCallback<TeamMsgAckInfo> sendMessage(IMMessage message, Set<String> accounts);
    AuthCallback<List<Session>> getSessions(AppContextHolder holder);
    AuthCallback<Session> getSession(String id);
    AuthCallback<Void> updateSession(String id, SessionSetting setting);
    /**
     * Values must be Serializable. putExtension sets a single field with the same key and value
     * types.
     */
    AuthCallback<Void> updateExtension(String id, Map<AckRequest, Serializable> fields);
    AuthCallback<Void> setMute(String id, String account, boolean mute);
    /**
     * Returns the ack info directly, whereas queryFilter wraps the same type in an AuthCallback.
     */
    TeamMsgAckInfo getFilter(IMMessage message);
    AuthCallback<Void> deleteSession(String id);
    AuthCallback<Session> createSession(String id, String value);
    AuthCallback<List<Session>> getSessionList(List<String> ids);
    /**
     * Accounts arrive as a Set, so no recipient can appear twice. sendMessage takes the same pair
     * of arguments but returns an AuthCallback.
     */
    TeamMsgAckInfo buildFilter(IMMessage message, Set<String> accounts);
    AuthCallback<List<ChatRoom>> getChatRooms(String id, List<String> accounts);
    List<Session> getSessionsByIds(List<String> ids);
    AuthCallback<Session> findSession(String id);
    AuthCallback<Void> renameSession(String id, String name);

    /**
     * Returns a Session directly, whereas getSession and findSession return an AuthCallback for
     * the same String id.
     */
    Session peekSession(String id);
    AuthCallback<Void> clearSession(String id);
    List<ChatRoom> getChatRoomList(String id);
    int countSessions(AppContextHolder holder);
    AuthCallback<List<String>> queryIds(String id, List<String> accounts, String value, String extension);
    AuthCallback<Void> updateTag(String id, String tag);
    AuthCallback<List<ChatRoom>> queryChatRooms(String id, List<String> accounts);
    AuthCallback<BatchResult> sendBatch(Map<AckRequest, Serializable> fields, AppContextHolder holder, String text, List<String> accounts);
    AuthCallback<Void> addMembers(String id, List<String> accounts);
    AuthCallback<List<IMMessage>> queryMessages(long id, long start, long end, String keyword, int limit, boolean flag);
    AuthCallback<Map<String, String>> getExtensions(String id, List<String> accounts);
    AuthCallback<Void> putExtension(String id, AckRequest field, Serializable value);
    ChatRoom createChatRoom(String id, String account);
    /**
     * This returns nothing and takes no callback, so the caller gets no result from this call.
     */
    void deleteMessages(List<IMMessage> messages);
    AuthCallback<Void> setParams(String id, Map<String, Object> params);
    AuthCallback<Void> updateMember(String id, String account, String value);
    AuthCallback<List<Session>> listSessions(String id);
    AuthCallback<List<Session>> listAllSessions();
    AuthCallback<Void> removeMember(String id, String account);
    AuthCallback<Void> sendNotice(String id, String account, String text);
    AuthCallback<List<String>> filterIds(String id, List<String> accounts);
    AuthCallback<List<ChatRoom>> getChatRoomsByTag(String tag);
    AuthCallback<List<ChatRoom>> searchChatRooms(String id, String account, boolean flag);
    AuthCallback<TeamMsgAckInfo> queryFilter(IMMessage message);
    AuthCallback<ChatRoom> joinChatRoom(String id, String account);
    List<Session> getSessionsFor(AppContextHolder holder);
    AuthCallback<Void> leaveChatRoom(String id, String account);
    AuthCallback<Void> setNotify(String id, boolean enabled);
    AuthCallback<Void> resendMessage(IMMessage message);
    AuthCallback<Void> setAlias(String id, String alias);
    List<Session> getAllSessions();
    int getSessionCount();
    AuthCallback<Void> updateRole(String id, String account, String role);
    AuthCallback<List<String>> getMemberIds(String id);
    /**
     * Ids here are longs, while the session methods use String ids.
     */
    AuthCallback<ContextEntry> fetchContext(List<Long> ids);
}
