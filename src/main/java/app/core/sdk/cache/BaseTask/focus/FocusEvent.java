/*
 * Sorts incoming cache records into two paths. A single attachment record becomes one stored
 * message entry, and a message list record becomes a batch of entries. Both paths convert records
 * through toMessageEntry, add the entries to MessageStore, then pass a network call to Executor2
 * with AbortableCallback.CALLBACK. The paths share two values in Settings: a JSON array string of
 * ids handled singly, and a long holding the highest id seen in batches. The batch path skips ids
 * the single path already stored, then trims that array to ids above the new highest.
 */
package app.core.sdk.cache.BaseTask.focus;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

import app.core.sdk.cache.BaseTask.Handler;
import app.core.sdk.cache.Executor2;
import app.core.sdk.cache.Records.AbstractRecord;
import app.core.sdk.cache.Records.Batch.MessageListRecord;
import app.core.sdk.cache.Records.Single.AttachmentType;
import app.core.sdk.cache.Settings;
import app.core.sdk.cache.callback.AbortableCallback;
import app.core.sdk.cache.network.network.Call;
import app.core.sdk.cache.network.network.IdsCall;
import app.core.sdk.db.MessageStore;
import app.core.sdk.protocol.model.sdk.PropertyRecord;
import app.core.sdk.util.JsonUtil;

public final class FocusEvent extends Handler {

  @Override
  public final void handle(AbstractRecord Output) {
    if (Output instanceof AttachmentType) {
      u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 e = toMessageEntry(((AttachmentType) Output).getOutput());
      if (e != null) {
        long id = e.getId();
        MessageStore.add(e);

        // remember the id among the already handled ones
        String str = Settings.getString();
        JSONArray arr = null;
        // An empty or unparsable string leaves arr null, so the block below starts a new array
        // holding only this id and drops whatever was stored before.
        if (!TextUtils.isEmpty(str)) {
          arr = JsonUtil.parseArray(str);
          if (arr != null) {
            boolean found = false;
            for (int i = 0; i < arr.length(); i++) {
              if (id == JsonUtil.getLong(arr, i)) {
                found = true;
                break;
              }
            }

            if (!found) {
              arr.put(id);
            }
          }
        }

        if (arr == null) {
          arr = new JSONArray();
          arr.put(id);
        }

        Settings.putString(arr.toString());

        // The call carries the record's raw content together with the converted entry's id.
        Call c = new Call();
        c.setContent(Output.getContent());
        c.setId(e.getId());

        Executor2.getInstance().execute(c, AbortableCallback.CALLBACK);
      }
    } else if (Output instanceof MessageListRecord) {
      List<PropertyRecord> messages = ((MessageListRecord) Output).getMessages();
      long n = Settings.getLong();
      // A null or empty list writes nothing, not even the highest id read above.
      if (messages != null && !messages.isEmpty()) {
        HashSet<Long> ids = loadIds();

        List<Long> list = new ArrayList<>();
        for (PropertyRecord record : messages) {
          u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 e = toMessageEntry(record);
          if (e != null) {
            if (e.getId() > n) {
              n = e.getId();
            }

            // entries already handled one by one are not stored again
            if (!ids.contains(e.getId())) {
              MessageStore.add(e);
              list.add(e.getId());
            } else {
              ids.remove(e.getId());
            }
          }
        }

        Settings.putLong(n);
        // Example: stored ids [5, 12], saved long 3, batch ids 4, 5, 9: 4 and 9 are stored and
        // sent, 5 is dropped from the set, n becomes 9, and only 12 is kept.
        saveIds(ids, n);

        IdsCall c = new IdsCall();
        c.setType((byte) 7);
        c.setPriority((byte) 17);
        c.setIds(list);

        Executor2.getInstance().execute(c, AbortableCallback.CALLBACK);
      }
    }
  }

  // fields 1, 2, 4 and 5 of the record hold id, ext, time and content
  private static u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 toMessageEntry(PropertyRecord Output) {
    if (Output == null) {
      return null;
    }

    u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194 result = new u6e8cu930cu5a73u5137u85d4u582bu6ef7u9bfau94a0u7e70u9710u5194();
    // Long.parseLong throws NumberFormatException for a missing or non-numeric field 1 or 4, and
    // that exception escapes handle.
    result.溌錌婳儷藔堫滷鯺钠繰霐冔(Long.parseLong(Output.get(1)));
    result.骒胾芖湧壭蒚(Output.get(2));
    result.噗趱敼損哳(Long.parseLong(Output.get(4)));
    result.setContent(Output.get(5));

    return result;
  }

  private static HashSet<Long> loadIds() {
    HashSet<Long> ids = new HashSet<>();

    String str = Settings.getString();
    if (!TextUtils.isEmpty(str)) {
      JSONArray arr = JsonUtil.parseArray(str);
      if (arr != null) {
        for (int i = 0; i < arr.length(); i++) {
          // Duplicates in the stored array collapse into the set.
          ids.add(JsonUtil.getLong(arr, i));
        }
      }
    }

    return ids;
  }

  // keeps only the ids newer than the given one
  private static void saveIds(HashSet<Long> ids, long last) {
    if (ids != null) {
      JSONArray arr = new JSONArray();
      for (long id : ids) {
        if (id > last) {
          arr.put(id);
        }
      }

      Settings.putString(arr.toString());
    }
  }
}
