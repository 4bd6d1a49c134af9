/*
 * Process-wide singleton that keeps read-receipt state for team messages in memory. The two filter
 * methods prune the caller's receipt list in place and record the ids they let through, so an id
 * passes only once until removePendingReceipts, removeSeenReceipts, resetSeenIds or clearAll
 * forgets it. handleAckReceipts writes ack and unack counts to the msghistory table and to
 * ackCounts, marks the ids as seen, then calls ReceiptSync.Refresher.refresh once. Transactions
 * can be parked per key with addCallback and taken back with removeCallbacks.
 */
package app.core.team.model;

import android.text.TextUtils;
import android.util.Pair;

import com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e;
import com.qiyukf.nimlib.sdk.msg.model.u6de8u6064u7b01u61fdu929du80a3u6e9a;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.team.DbHelper;
import app.rpc.transaction.Transaction;

public final class TeamAckCache {
    private Set<String> pendingIds = Collections.synchronizedSet(new HashSet<>());
    private Set<String> seenIds = Collections.synchronizedSet(new HashSet<>());
    /**
     * Keyed by message id; first is the ack count and second is the unack count.
     */
    private Map<String, Pair<Integer, Integer>> ackCounts = new ConcurrentHashMap<>();
    private Map<String, List<Transaction>> callbacks = new ConcurrentHashMap<>();

    /**
     * INSTANCE is created the first time getInstance touches this holder class, and the JVM runs
     * that class initialisation once.
     */
    static final class InstanceHolder {
        static final TeamAckCache INSTANCE = new TeamAckCache();
    }

    public static TeamAckCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final int getAckCount(String str) {
        // Returns -1 for a null or unknown id, so a message with 0 acks is told apart from one
        // with no cached entry.
        return (str == null || !this.ackCounts.containsKey(str)) ? -1 : this.ackCounts.get(str).first.intValue();
    }

    /**
     * Returns the same list it was given, now pruned, or null for a null list.
     */
    public final List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> filterNewReceipts(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> list) {
        if (list == null) {
            return null;
        }
        Iterator<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> it = list.iterator();
        while (it.hasNext()) {
            u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e next = it.next();
            // Entries whose 拘雱顢瞈() is false are dropped without being recorded.
            if (!next.拘雱顢瞈()) {
                it.remove();
            } else if (this.seenIds.contains(next.靶驊岠())) {
                it.remove();
            } else {
                // After this, a later call with the same id drops it until removeSeenReceipts or
                // resetSeenIds runs.
                this.seenIds.add(next.靶驊岠());
            }
        }
        return list;
    }

    /**
     * Same pattern as filterNewReceipts, but it tracks pendingIds, also drops entries whose
     * 跹轜罒僻鏷褩繗() is true, and a null list is not handled.
     */
    public final List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> filterPendingReceipts(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> list) {
        Iterator<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> it = list.iterator();
        while (it.hasNext()) {
            u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e next = it.next();
            if (!next.拘雱顢瞈()) {
                it.remove();
            } else if (next.跹轜罒僻鏷褩繗()) {
                it.remove();
            } else if (this.pendingIds.contains(next.靶驊岠())) {
                it.remove();
            } else {
                this.pendingIds.add(next.靶驊岠());
            }
        }
        return list;
    }

    public final void removePendingReceipts(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> list) {
        if (list != null) {
            for (u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e sessionKey : list) {
                this.pendingIds.remove(sessionKey.靶驊岠());
            }
        }
    }

    /**
     * An empty key or a null transaction is ignored. A CopyOnWriteArrayList lets a list be
     * iterated while more transactions are added.
     */
    public final void addCallback(String str, Transaction transaction) {
        if (!TextUtils.isEmpty(str) && transaction != null) {
            List<Transaction> list = this.callbacks.get(str);
            if (list != null) {
                list.add(transaction);
                return;
            }
            list = new CopyOnWriteArrayList<>();
            list.add(transaction);
            this.callbacks.put(str, list);
        }
    }

    public final void resetSeenIds() {
        // The refresh runs before seenIds is emptied.
        app.core.team.sync.receipt.ReceiptSync.Refresher.refresh();
        this.seenIds.clear();
    }

    public final void clearAll() {
        this.pendingIds.clear();
        this.seenIds.clear();
        this.ackCounts.clear();
        this.callbacks.clear();
    }

    public final List<Transaction> removeCallbacks(String str) {
        // Removing the list hands each batch of transactions to a single caller; null comes back
        // for an empty key or an unknown one.
        return TextUtils.isEmpty(str) ? null : this.callbacks.remove(str);
    }

    public final int getUnackCount(String str) {
        return !this.ackCounts.containsKey(str) ? -1 : this.ackCounts.get(str).second.intValue();
    }

    public final void removeSeenReceipts(List<u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e> list) {
        if (list != null) {
            for (u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e sessionKey : list) {
                this.seenIds.remove(sessionKey.靶驊岠());
            }
        }
    }

    public final void handleAckReceipts(List<u6de8u6064u7b01u61fdu929du80a3u6e9a> list) {
        if (list != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (u6de8u6064u7b01u61fdu929du80a3u6e9a receipt : list) {
                String msgId = receipt.棞佹掰檅嬚挋戸澀景鑯琿();
                int ackCount = receipt.溌錌婳儷藔堫滷鯺钠繰霐冔();
                // quotes in the id are doubled so it stays inside the SQL string literal
                DbHelper.getDatabase().getWritableDatabase().execSQL("UPDATE msghistory set ackcount='" + ackCount + "', unackcount='" + receipt.棺寫嫈钹錛转萨雽劅赁托() + "' where uuid='" + String.valueOf(msgId).replace("'", "''") + "' and ackcount<'" + ackCount + "'");
                Pair pair = this.ackCounts.get(receipt.棞佹掰檅嬚挋戸澀景鑯琿());
                if (pair == null) {
                    this.ackCounts.put(receipt.棞佹掰檅嬚挋戸澀景鑯琿(), new Pair<>(receipt.溌錌婳儷藔堫滷鯺钠繰霐冔(), receipt.棺寫嫈钹錛转萨雽劅赁托()));
                } else if (receipt.溌錌婳儷藔堫滷鯺钠繰霐冔() > ((Integer) pair.first).intValue() && receipt.棺寫嫈钹錛转萨雽劅赁托() < ((Integer) pair.second).intValue()) {
                    this.ackCounts.put(receipt.棞佹掰檅嬚挋戸澀景鑯琿(), new Pair<>(receipt.溌錌婳儷藔堫滷鯺钠繰霐冔(), receipt.棺寫嫈钹錛转萨雽劅赁托()));
                }
                // Marking the id seen makes a later filterNewReceipts drop receipts for this
                // message.
                if (!this.seenIds.contains(receipt.棞佹掰檅嬚挋戸澀景鑯琿())) {
                    this.seenIds.add(receipt.棞佹掰檅嬚挋戸澀景鑯琿());
                }
                stringBuilder.append(receipt.棞佹掰檅嬚挋戸澀景鑯琿()).append(" ");
            }
            new StringBuilder("on team msg ack notify, receipts size=").append(list.size()).append(", msg id list=").append(stringBuilder.toString());
            // Refresh runs once per batch, after every receipt has been applied.
            app.core.team.sync.receipt.ReceiptSync.Refresher.refresh();
        }
    }

    public final Pair<Integer, Integer> getAckPair(String str) {
        // Returns null for an unknown id, unlike the -1 of getAckCount and getUnackCount.
        return this.ackCounts.get(str);
    }
}
