/*
 * Handles a login request by wrapping it in a request token, binding that token to the inherited
 * default task, and handing it to the shared Executor2 instance. The method itself returns null.
 */
package app.team.receipt;

import app.rpc.transaction.BaseSessionTask;
import app.core.team.cache.Executor2;
import app.core.team.cache.token.Token;
import app.core.team.cache.token.request.RequestToken;
import app.core.team.future.ResultFuture;
import app.core.team.future.handler.RequestHandler;
import app.core.team.future.handler.request.Request;

public class AccountSwitcher extends BaseSessionTask implements RequestHandler {
    @Override
    public ResultFuture<Request> loginWith(
            Request call) {
        Token abortable = new RequestToken(call);
        // The task is bound before the hand-off, so the token already carries it when the executor
        // receives it.
        abortable.setTask(defaultTask());
        Executor2.getInstance()
                .execute(abortable);


        return null;
    }
}
