/*
 * Fetches Bills data on a new thread by sending command code 1030 with empty parameters through
 * AudioUtils.sendWithDefaultRetry, then turns the JSON reply into a Bills object or a failure
 * message for a BillsCallback.
 */
package com.dalvilia.chate.ads;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.Bills;
import com.dalvilia.chate.request.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;

import org.json.JSONObject;

public class BillsFetcher {
    
    Context context;
    
    public BillsFetcher(Context context){
        this.context = context;
    }
    
    public interface BillsCallback {
        void onSuccess(Bills bills);
        void onFailed(String message);
    }
    /**
     * 获取 Bills 信息
     *
     */

    public void fetchBills(BillsCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AudioUtils.sendWithDefaultRetry(context,"1030", "", new RequestCallback() {
                        @Override
                        public void onSuccess(String successJson) {
                            try {
                                JSONObject json = new JSONObject(successJson);
                                // A status of 0 means success, and Gson maps the whole reply onto
                                // Bills; 100027 gives a fixed message, and any other status passes
                                // the server's descinfo text through.
                                String status = json.getString("status");
                                if (status.equals("0")) {
                                    Bills bills = new Gson().fromJson(successJson, Bills.class);
                                    callback.onSuccess(bills);
                                } else if(status.equals("100027")){
                                    callback.onFailed("请检查权限或升级版本");
                                }else {
                                    callback.onFailed(json.getString("descinfo"));
                                }
                            } catch (Exception e) {
                                // A reply that is not JSON, lacks status, or lacks descinfo on a
                                // failure status ends here with an empty message.
                                callback.onFailed("");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            callback.onFailed(error);
                        }

                        @Override
                        public void onError(String method, String params) {
                            // Errors go to ErrorHandler together with this inner RequestCallback,
                            // not the BillsCallback.
                            ErrorHandler.handle(this,method,params);
                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown synchronously while starting the send reach this
                    // catch; failures reported later arrive through onFailed above.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    
    
}
