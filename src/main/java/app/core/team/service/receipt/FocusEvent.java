/*
 * Answers AbortableCallback robot queries. List and lookup calls delegate to static Call methods,
 * and list results are copied from RobotRecord lists into new RobotInfo lists. resetSeenIds
 * submits a time-stamped RobotListRequest to Executor2 without waiting. removePendingReceipts
 * counts rows in the robot table for one account and reports whether any exist.
 */
package app.core.team.service.receipt;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.core.team.SdkContext.Storage;
import app.rpc.transaction.BaseSessionTask;
import app.core.team.db.Call;
import app.core.team.db.RobotRecord;
import app.core.team.sdk.ResultFuture;
import app.core.team.sdk.sdk.AbortableCallback;
import app.core.team.sdk.sdk.robot.RobotInfo;
import app.core.team.service.Executor2;
import app.core.team.service.task.Request;
import app.core.team.service.task.impl.RobotListRequest;

public class FocusEvent extends BaseSessionTask implements AbortableCallback {
    @Override
    public List<RobotInfo> getEvents() {
        // The caller gets a new list, so changing it leaves Call's list untouched.
        return copyOf(Call.getIds());
    }

    @Override
    public RobotInfo getPair(String sequence) {
        return Call.getPair(sequence);
    }

    @Override
    public ResultFuture<List<RobotInfo>> resetSeenIds() {
        // The current time is taken once and given to the request before it is configured and
        // submitted.
        long sequence = com.qiyukf.nimlib.sdk.msg.model.SessionToken.currentTime();
        Request Abortable = new RobotListRequest(sequence);
        Abortable.clearAll(BaseSessionTask.getDefault());
        Executor2.getInstance().submit(Abortable);
        // No future is handed back; callers get null, and the outcome is only visible through the
        // submitted request.
        return null;
    }

    @Override
    public List<RobotInfo> filterPendingReceipts(List<String> sequence) {
        return copyOf(Call.filterPendingReceipts(sequence));
    }

    @Override
    public boolean removePendingReceipts(String sequence) {
        // single quotes are doubled so the account stays inside the SQL literal
        String account = sequence == null ? null : sequence.replace("'", "''");
        String sql = String.format("SELECT count(*) FROM %s where account='%s'", new Object[]{"robot", account});
        Cursor defaultProfileIcon = Storage.getInstance().getReadableDatabase().rawQuery(sql);
        int sequence2 = 0;
        // A null cursor, or one with no row, leaves the count at 0 and the result false.
        if (defaultProfileIcon != null) {
            // count(*) yields a single row, so only the first row is read.
            if (defaultProfileIcon.moveToNext()) {
                sequence2 = defaultProfileIcon.getInt(0);
            }
            if (!defaultProfileIcon.isClosed()) {
                defaultProfileIcon.close();
            }
        }
        return sequence2 > 0;
    }

    /**
     * Each RobotRecord is added as a RobotInfo; an empty input gives an empty list, and a null
     * input fails at size().
     */
    private static List<RobotInfo> copyOf(List<RobotRecord> profileIcon) {
        List<RobotInfo> sequence = new ArrayList<>(profileIcon.size());
        for (RobotRecord Abortable : profileIcon) {
            sequence.add(Abortable);
        }
        return sequence;
    }
}
