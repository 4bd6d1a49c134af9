/*
 * Serves stored system messages from the system_msg table, with TeamMsgAckHelper doing the
 * queries. Every fetched list then goes through JsonBinder's prepare and temp-message dispatch
 * steps. Call-returning loaders submit their list or count to the executor and dispatch it, while
 * fetchMessages and queryMessagesByFilter return the list directly. Writes either delegate to
 * TeamMsgAckHelper or run SQL keyed by messageid, and read-state changes report a figure to
 * UnreadStats.
 */
package app.team.receipt;

import com.qiyukf.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

import app.sdk.im.DbHelper;
import app.sdk.im.json.JsonBinder;
import app.sdk.im.json.TeamMsgAckHelper;
import app.sdk.im.service.Call;
import app.sdk.im.service.system.SystemMessageService;
import app.sdk.im.service.system.model.MessageStatus;
import app.sdk.im.service.system.model.MessageType;
import app.rpc.transaction.BaseSessionTask;
import app.sdk.im.transaction.UnreadStats;

public class SystemMessageDao extends BaseSessionTask implements SystemMessageService {

    @Override
    public Call<List<SystemMessage>> loadMessagePage(int offset, int limit) {
        List<SystemMessage> msgs = TeamMsgAckHelper.queryPage(offset, limit);
        JsonBinder.prepareSystemMessages(msgs);
        JsonBinder.dispatchTempMessages(msgs);
        // the result is handed over through the executor, not returned
        getExecutor().submit(msgs).dispatch();
        return null;
    }

    @Override
    public Call<Integer> countMessages() {
        // Reuses getMessageCount, so the submitted value is whatever TeamMsgAckHelper.count
        // returns.
        int count = getMessageCount();
        getExecutor().submit(count).dispatch();
        return null;
    }

    @Override
    public void deleteMessages(List<MessageType> messages) {
        TeamMsgAckHelper.deleteAll(messages);
    }

    @Override
    public void deleteMessageById(long id) {
        // The id is concatenated into a quoted messageid comparison, so an id with no matching row
        // deletes nothing.
        DbHelper.Holder.getDatabase().openWriter().execSql("DELETE FROM system_msg where messageid='" + id + "'");
    }

    @Override
    public Call<List<SystemMessage>> loadAllMessages() {
        List<SystemMessage> messages = TeamMsgAckHelper.queryAll();
        JsonBinder.prepareSystemMessages(messages);
        JsonBinder.dispatchTempMessages(messages);
        getExecutor().submit(messages).dispatch();
        return null;
    }

    @Override
    public int insertMessages(List<MessageType> messages) {
        return TeamMsgAckHelper.insertAll(messages);
    }

    @Override
    public void markAllRead() {
        DbHelper.Holder.getDatabase().openWriter().execSql("UPDATE system_msg SET unread='0'");
        // After clearing every unread flag, the reported figure is fixed at 0 without counting
        // again.
        UnreadStats.logger(0);
    }

    @Override
    public void markReadById(long id) {
        DbHelper.Holder.getDatabase().openWriter().execSql("UPDATE system_msg SET unread='0' where messageid='" + id + "'");
        // Reports whatever getMessageCount returns after the single-row update, so the figure is
        // read again rather than decremented.
        UnreadStats.logger(getMessageCount());
    }

    @Override
    public List<SystemMessage> queryMessagesByFilter(List<MessageType> filter, int page, int limit) {
        List<SystemMessage> queried = TeamMsgAckHelper.queryFiltered(filter, page, limit);
        JsonBinder.prepareSystemMessages(queried);
        JsonBinder.dispatchTempMessages(queried);
        return queried;
    }

    @Override
    public int getMessageCount() {
        return TeamMsgAckHelper.count();
    }

    @Override
    public Call<List<SystemMessage>> loadFilteredMessages(List<MessageType> filter, int page, int limit) {
        List<SystemMessage> messages = TeamMsgAckHelper.queryFiltered(filter, page, limit);
        JsonBinder.prepareSystemMessages(messages);
        JsonBinder.dispatchTempMessages(messages);
        getExecutor().submit(messages).dispatch();
        return null;
    }

    @Override
    public void removeMessages(List<MessageType> messages) {
        TeamMsgAckHelper.removeAll(messages);
    }

    @Override
    public void updateMessageStatus(long id, MessageStatus status) {
        // Stores status.getValue() as text in the status column; a null status throws before any
        // SQL runs.
        DbHelper.Holder.getDatabase().openWriter().execSql("UPDATE system_msg SET status='" + status.getValue() + "' where messageid='" + id + "'");
    }

    @Override
    public void clearMessages() {
        // Removes every row with no filter and, unlike markAllRead, reports nothing to
        // UnreadStats.
        DbHelper.Holder.getDatabase().openWriter().execSql("DELETE FROM system_msg");
    }

    @Override
    public List<SystemMessage> fetchMessages(int page, int limit) {
        // Same query path as loadMessagePage, but the prepared list is returned to the caller
        // instead of being submitted.
        List<SystemMessage> messages = TeamMsgAckHelper.queryPage(page, limit);
        JsonBinder.prepareSystemMessages(messages);
        JsonBinder.dispatchTempMessages(messages);
        return messages;
    }

}
