/*
 * Handles receipt responses. A failed output is only expired. A sent receipt stores one record in
 * a table and in ReceiptRepository. A received receipt or a receipt list becomes SessionToken
 * objects that go through saveTokens, which deletes them from ReceiptStore, saves them to
 * ReceiptRepository and sends them to ReceiptNotifier.
 */
package app.im.session.protocol.handler.receipt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.im.session.Core.DatabaseHelper;
import app.im.session.Core.Sql;
import app.im.session.msg.ReceiptStore;
import com.qiyukf.nimlib.sdk.msg.model.SessionToken;
import app.im.session.msg.store.ReceiptRepository;
import app.im.session.notify.ReceiptNotifier;
import app.im.session.protocol.BaseNode;
import app.im.session.protocol.ExpireTracker;
import app.im.session.protocol.Packets.Output;
import app.im.session.protocol.Packets.Receipts;
import app.im.session.protocol.handler.ResponseHandler;
import app.im.session.protocol.response.ack.ReceiptResponse;
import com.qiyukf.nimlib.sdk.msg.model.u5222u7354u7812u4f67u9c11u5a6bu9bf5_2;

public final class CacheStore extends ResponseHandler {

    /**
     * An empty list returns before any store or the notifier is touched, so buildRecords never
     * returns null here.
     */
    private static void saveTokens(List<SessionToken> tokens) {
        if (tokens.isEmpty()) {
            return;
        }
        ReceiptStore.deleteTokens(tokens);
        ReceiptRepository.INSTANCE.saveRecords(tokens);
        ReceiptNotifier.sendRecords(buildRecords(tokens));
    }

    /**
     * Stored tokens are loaded in one batch keyed by their token string. An incoming token is
     * dropped only when a stored token has the same key and a position at least as large. For
     * example, with stored position 10, incoming 10 is dropped and incoming 11 is kept.
     */
    private static void filterAndSave(Receipts.ReceiptList executor) {
        List<SessionToken> tokens = executor.getTokens();
        List<SessionToken> filtered = new ArrayList<>(tokens.size());

        List<String> sessionIds = new ArrayList<>(tokens.size());
        for (SessionToken token : tokens) {
            sessionIds.add(token.token);
        }

        Map<String, SessionToken> memoryRecords = ReceiptStore.loadTokens(sessionIds);

        // keep only tokens newer than the stored ones
        for (SessionToken token : tokens) {
            if (memoryRecords.containsKey(token.token)) {
                SessionToken memoryToken = memoryRecords.get(token.token);
                if (token.position <= memoryToken.position) {
                    continue;
                }
            }

            // buildRecords reads expireTime, so the kept position is what gets sent to the
            // notifier.
            token.expireTime = token.position;

            filtered.add(token);
        }

        saveTokens(filtered);

        // Runs even when every token was filtered out.
        ExpireTracker.updateExpire(executor.getNow());
    }

    /**
     * Returns null rather than an empty list for null or empty input. Otherwise it builds one
     * record per token, in list order, from the token string and expireTime.
     */
    private static List<u5222u7354u7812u4f67u9c11u5a6bu9bf5_2> buildRecords(List<SessionToken> tokens) {
        if (tokens == null || tokens.isEmpty()) {
            return null;
        }

        List<u5222u7354u7812u4f67u9c11u5a6bu9bf5_2> records = new ArrayList<>(tokens.size());

        for (SessionToken token : tokens) {
            records.add(new u5222u7354u7812u4f67u9c11u5a6bu9bf5_2(token.token, token.expireTime));
        }

        return records;
    }

    @Override
    public final void handle(Output output) {
        if (!output.isSuccess()) {
            expire(output, null);
            return;
        }
        if (output instanceof Receipts.SentReceipt) {
            // The stored time is capped by the request's expire: response time 500 with expire 300
            // gives 300.
            ReceiptResponse replyOutput = (ReceiptResponse)
                    BaseNode.getPosition().handle(output);
            Receipts.SentReceipt replyInput = (Receipts.SentReceipt) output;
            u5222u7354u7812u4f67u9c11u5a6bu9bf5_2 sessionToken = new u5222u7354u7812u4f67u9c11u5a6bu9bf5_2(replyOutput.getSession(),
                    Math.min(replyOutput.getTime(), replyInput.getExpire()));
            String sid = Sql.Escaper.escape(sessionToken.鼾觛项塘灅荩钭蘸烞愯堣());
            long tid = sessionToken.婡锉窦();
            // INSERT OR REPLACE keeps the row matching this session id current instead of adding
            // another.
            DatabaseHelper.getInstance().getDatabase().execute(
                    "INSERT OR REPLACE INTO send_receipt_record (session_id,time) values " + "('" + sid + "','" + tid + "')");
            ReceiptRepository.INSTANCE.saveReceipt(sessionToken);
            // Expired only after both writes have run.
            expire(output, null);
        } else if (output instanceof Receipts.ReceivedReceipt) {
            Receipts.ReceivedReceipt ack = (Receipts.ReceivedReceipt) output;
            String sessionId = ack.getSession();
            String msgId = ack.getMsgId();
            long time = ack.getTime();

            long sessionExpire = ReceiptStore.parseTime(msgId);

            // fall back to the receipt time when the message time is unknown
            if (sessionExpire <= 0) {
                sessionExpire = time;
            }

            // This single token skips the position comparison that the list path does, and it does
            // not update ExpireTracker.
            SessionToken token = new SessionToken(sessionId, sessionExpire, time);
            List<SessionToken> list = new ArrayList<>(1);
            list.add(token);

            saveTokens(list);
        } else if (output instanceof Receipts.ReceiptList) {
            // Successful outputs of any other type are neither saved nor expired.
            filterAndSave((Receipts.ReceiptList) output);
        }
    }

}
