/*
 * Syncs stored summary entries of type
 * u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72 into recent sessions when a request
 * record arrives. A Query record loads all matching summaries, and a Page record builds one
 * summary from its conditions. Each summary is acked through TeamMsgAckHelper. A MessageQueries
 * entry is stored when a recent session exists whose getTimestamp() is not after the summary's
 * 噗趱敼損哳() value.
 */
package app.cache.im.concurrency.task.options;

import com.qiyukf.nimlib.sdk.msg.model.u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.im.concurrency.SessionCleaner;
import app.cache.im.concurrency.SessionRequests;
import app.cache.im.concurrency.SessionRequests.AbstractRecord;
import app.cache.im.concurrency.task.Callback;
import app.cache.im.session.Session;
import app.cache.im.storage.BaseTask;
import app.cache.im.userinfo.MessageQueries;
import app.cache.userinfo.RecentSession;
import app.cache.im.userinfo.TeamMsgAckHelper;

public final class ClientOptions extends Callback {
    @Override
    public final void onRecord(AbstractRecord record) {
        // Invalid records get a null result, and nothing is acked, cleaned or stored.
        if (!record.isValid()) {
            Callback.onResult(record, null);
        } else if (record instanceof SessionRequests.Sync.Query) {
            List<u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72> list = Session.queryRecords(((SessionRequests.Sync.Query) record).getConditions(), false, u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72::鼾觛项塘灅荩钭蘸烞愯堣);
            // An empty query result skips every ack, clean, save and delete.
            if (!Session.isEmpty(list)) {
                List<RecentSession> v = new ArrayList<>(list.size());
                for (u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72 summary : list) {
                    TeamMsgAckHelper.ackRecord(summary.溌錌婳儷藔堫滷鯺钠繰霐冔(), summary.棞佹掰檅嬚挋戸澀景鑯琿(), 0L, summary.噗趱敼損哳());
                    RecentSession record1 = TeamMsgAckHelper.findRecent(summary.溌錌婳儷藔堫滷鯺钠繰霐冔(), summary.棞佹掰檅嬚挋戸澀景鑯琿());
                    // Equal values still match. With both at 100 the entry is kept, but a session
                    // at 101 is skipped.
                    if (record1 != null && record1.getTimestamp() <= summary.噗趱敼損哳()) {
                        v.add(MessageQueries.create(summary.溌錌婳儷藔堫滷鯺钠繰霐冔(), summary.棞佹掰檅嬚挋戸澀景鑯琿(), record1));
                    }
                }
                // The list is non-empty here, so max cannot throw. Cleaning uses the largest
                // 噗趱敼損哳() among all loaded summaries, including unmatched ones.
                SessionCleaner.cleanBefore(Collections.max(list, (first, second) ->
                        compareByTimestamp(first, second)).噗趱敼損哳());
                BaseTask.save(v);
                // Every loaded summary is deleted, whether or not it produced a session entry.
                BaseTask.delete(list);
            }
        } else if (record instanceof SessionRequests.Sync.Page) {
            u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72 summary = u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72.鼾觛项塘灅荩钭蘸烞愯堣(((SessionRequests.Sync.Page) record).getConditions());

            TeamMsgAckHelper.ackRecord(summary.溌錌婳儷藔堫滷鯺钠繰霐冔(), summary.棞佹掰檅嬚挋戸澀景鑯琿(), 0L, summary.噗趱敼損哳());
            RecentSession record1 = TeamMsgAckHelper.findRecent(summary.溌錌婳儷藔堫滷鯺钠繰霐冔(), summary.棞佹掰檅嬚挋戸澀景鑯琿());

            // Unlike the Query branch, an unmatched summary here is neither cleaned up to nor
            // deleted.
            if (record1 != null && record1.getTimestamp() <= summary.噗趱敼損哳()) {
                SessionCleaner.cleanBefore(summary.噗趱敼損哳());
                BaseTask.insert(MessageQueries.create(summary.溌錌婳儷藔堫滷鯺钠繰霐冔(), summary.棞佹掰檅嬚挋戸澀景鑯琿(), record1));
                List<u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72> totals = new ArrayList<>(1);
                totals.add(summary);
                BaseTask.delete(totals);
            }
        }
    }

    /**
     * Orders summaries ascending by 噗趱敼損哳(), so Collections.max picks the largest.
     */
    private static int compareByTimestamp(u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72 first, u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72 second) {
        return Long.compare(first.噗趱敼損哳(), second.噗趱敼損哳());
    }
}
