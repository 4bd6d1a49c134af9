/*
 * Turns a JSON array string in result into a map from shop id to integer session status. The map
 * is filled once during parsing and read through getStatusMap.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.ui.CustomAttachment;
import im.sdk.lib.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonField(value = 502, enabled = false)
public class SessionStatusMessage extends CustomAttachment {
   @JsonKey("result")
   private String result;
   private Map<String, Integer> statusMap;

   // builds a map from shop id to session status out of the result array
   @Override
   protected void parseJson(JSONObject object) {
      super.parseJson(object);
      JSONArray array;
      if (!TextUtils.isEmpty(this.result)) {
         array = JsonUtil.toJsonArray(this.result);
      } else {
         array = null;
      }

      // statusMap stays null when result is empty or yields no elements, so callers of
      // getStatusMap must handle null.
      if (array != null && array.length() > 0) {
         this.statusMap = new HashMap<>(array.length());

         for(int i = 0; i < array.length(); ++i) {
            JSONObject json = JsonUtil.getJsonObject(array, i);
            String shopId = JsonUtil.getString(JsonUtil.getJsonObject(json, "shop"), "id");
            json = JsonUtil.getJsonObject(json, "sessionStatus");
            // Elements without sessionStatus are skipped. A repeated shop id overwrites the
            // earlier entry, so two entries for shop a with statuses 1 then 2 leave a=2.
            if (json != null) {
               int status = JsonUtil.getInt(json, "status");
               this.statusMap.put(shopId, status);
            }
         }
      }

   }

   public final Map<String, Integer> getStatusMap() {
      return this.statusMap;
   }
}
