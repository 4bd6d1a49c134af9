/*
 * Process-wide singleton that feeds receipt lists to one FlagCallback subclass and, when that
 * callback hands a batch back to filter, collapses entries that share a key, rewrites the batch in
 * place, and passes it first to TeamAckCache and then to ObserverNotifier. update hands lists to
 * the notifier's add, and reset calls its clear.
 */
package app.core.team.model;

import com.qiyukf.nimlib.sdk.msg.model.u6de8u6064u7b01u61fdu929du80a3u6e9a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.team.common.ObserverNotifier;
import app.core.team.impl.batch.FlagCallback;

public final class DbHelper {
    /**
     * Created with the singleton, so every update and reset goes through this one notifier.
     */
    private ReceiptNotifier defaultProfileIcon = new ReceiptNotifier((byte) 0);

    /**
     * The holder class is initialised on the first getInstance call, so the DbHelper is built once
     * and only when first needed.
     */
    private static final class SingletonHolder {
        static final DbHelper defaultProfileIcon = new DbHelper();
    }

    public static DbHelper getInstance() {
        return SingletonHolder.defaultProfileIcon;
    }

    private final class ReceiptNotifier extends FlagCallback<u6de8u6064u7b01u61fdu929du80a3u6e9a> {
        /**
         * The byte argument is unused; it only chains to the private constructor that supplies the
         * super arguments.
         */
        ReceiptNotifier(byte b) {
            this();
        }

        @Override
        public final void filter(List<u6de8u6064u7b01u61fdu929du80a3u6e9a> paramList) {
            // one entry per key, keeping the one with the larger value
            Map hashMap = new HashMap(paramList.size());
            // Entries (k,3), (k,5), (j,1), where the first item is the key and the second the
            // compared value, leave (k,5) and (j,1); on a tie the strict comparison keeps the
            // entry seen first.
            for (u6de8u6064u7b01u61fdu929du80a3u6e9a receipt : paramList) {
                u6de8u6064u7b01u61fdu929du80a3u6e9a existing = (u6de8u6064u7b01u61fdu929du80a3u6e9a) hashMap.get(receipt.棞佹掰檅嬚挋戸澀景鑯琿());
                if (existing == null) {
                    hashMap.put(receipt.棞佹掰檅嬚挋戸澀景鑯琿(), receipt);
                } else if (receipt.溌錌婳儷藔堫滷鯺钠繰霐冔() > existing.溌錌婳儷藔堫滷鯺钠繰霐冔()) {
                    hashMap.put(receipt.棞佹掰檅嬚挋戸澀景鑯琿(), receipt);
                }
            }
            // The caller's list object itself is rewritten, and its new order follows HashMap
            // iteration rather than input order.
            paramList.clear();
            paramList.addAll(hashMap.values());
            // The ack cache gets the deduplicated batch before any listener is notified.
            TeamAckCache.getInstance().handleAckReceipts(paramList);
            ObserverNotifier.notifyListeners(paramList);
        }

        private ReceiptNotifier() {
            super(300, "NIM_TEAM_MSG_RECEIPT_NOTIFIER", Integer.MAX_VALUE);
        }
    }

    public final void update(List<u6de8u6064u7b01u61fdu929du80a3u6e9a> uidList) {
        this.defaultProfileIcon.add(uidList);
    }

    public final void reset() {
        this.defaultProfileIcon.clear();
    }
}
