/*
 * Turns an incoming request's property record into a message and then takes one of two paths. If
 * key 2 equals the current account and a message is already tracked under the same session key,
 * that message's log and seq are updated and handling stops. Otherwise the message is put in a
 * one-element list; if no ids are extracted from it, it is queued as pending and an
 * acknowledgement is sent. Finally, a logged-in session may send an AckRequest for that account.
 */
package app.cache.im.protocol.handler.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.cache.im.AppContextHolder;
import app.cache.im.api.model.constant.ApiResult;
import app.cache.im.dispatch.Dispatcher;
import app.cache.im.model.message.data.PropertyRecord;
import app.cache.im.protocol.AbstractRecord;
import app.cache.im.protocol.ChatMessage2.Request;
import app.cache.im.protocol.handler.BaseHandler;
import app.cache.im.session.AckRequest;
import app.cache.im.session.UserInfoHelper;
import app.cache.im.userinfo.AppHelper;
import app.cache.userinfo.IMMessageImpl;
import app.cache.im.userinfo.JsonBinder;
import app.cache.im.userinfo.TeamMsgAckHelper;

public class ResultInfo extends BaseHandler {
    @Override
    public final void handle(AbstractRecord output) {
        Request request = (Request) output;
        // Header code 101 overwrites key 0 of the result before anything reads it, so later steps
        // see the value 2 there.
        if (output.getHeader().getCode() == 101) {
            request.getResult().update(0, 2);
        }
        PropertyRecord result = request.getResult();
        // true when the record was sent from the current account
        boolean equals = Objects.equals(result.getString(2), AppContextHolder.getAccountId());
        // The second argument is true only when the record came from another account.
        IMMessageImpl update = AppHelper.update(result, !equals);
        if (update != null) {
            if (equals) {
                IMMessageImpl findMessage = (IMMessageImpl)TeamMsgAckHelper
                        .findMessage(update.getSessionKey());
                if (findMessage != null) {
                    TeamMsgAckHelper.logMessage(findMessage.getIndex(),
                            ApiResult.success.getCode(),
                            update.getTime(),
                            update.getServerTime());
                    TeamMsgAckHelper.saveSeq(findMessage.getIndex(), update.isEncrypted());
                    // The log and seq are saved first; an error is then reported if the tracked
                    // attachment is not success or the encryption flag changed.
                    if (findMessage.getAttachment() != ApiResult.success || findMessage
                            .isEncrypted() != update.isEncrypted()) {
                        Dispatcher.reportError(update);
                    }
                    return;
                }
            }
            ArrayList<IMMessageImpl> list = new ArrayList<>();
            list.add(update);

            Set<String> set = JsonBinder.extractIds(list);
            boolean isEmpty = set == null || set.isEmpty();
            if (isEmpty) {
                TeamMsgAckHelper.addPending(update);
                Dispatcher.sendAck(AppHelper.buildAck(list, result.getString(6)));
            }
            if (AppContextHolder.isLogged() && result.hasKey(14)) {
                long lon = result.getLong(14);
                String account = result.getString(2);
                // Sends a request only when the key 14 value exceeds the stored check value for
                // this account, and only for a non-empty account.
                if (lon > UserInfoHelper.check(account) && !TextUtils.isEmpty(account)) {
                    List<String> sessions = new ArrayList<>(1);
                    sessions.add(account);
                    AckRequest.send(sessions);
                }
            }
        }
    }
}
