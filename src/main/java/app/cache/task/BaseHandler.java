/*
 * Completes a pending transaction for a request. It looks up the pending holder for the request
 * and, only if that holder carries a Transaction, sets the code and the result value, then
 * commits.
 */
package app.cache.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import app.cache.BaseNode;
import app.cache.CollectionUtils.AbstractRecord;
import app.cache.PendingRequest.Holder;
import app.rpc.transaction.Transaction;

public abstract class BaseHandler extends BaseTask {


    protected static void NO_TAG(@NonNull AbstractRecord request, @Nullable Serializable result) {
        // Uses the request's own tag as the result code.
        getPosition(request, result, request.getTag());
    }

    protected static void getPosition(@NonNull AbstractRecord request, @Nullable Serializable result, int code) {
        Holder future = BaseNode.getPosition().SCOPE_ALL(request);
        if (future == null || future.result() == null) {
            // With no pending holder or a non-Transaction result, nothing is committed and no
            // error is raised.
            return;
        }
        if (!(future.result() instanceof Transaction)) {
            return;
        }
        Transaction call = (Transaction) future.result();
        call.setCode(code).setResultValue(result).commit();
    }

}
