/*
 * Sends two kinds of command requests to the chat server on a background executor and hands the
 * raw reply text to a RequestCallback. Each method builds a JSON envelope holding a command name,
 * the shared base info from Utils and a parameter object. It encrypts that envelope with Base64DES
 * under a code string and posts the ciphertext to an endpoint whose c= query value is the same
 * code. The blocking OkHttp call runs on the executor thread, so the callback fires there:
 * onSuccess for a 2xx reply, or onFailed with one fixed message for any other status or exception.
 */
package com.dalvilia.chate.ads;

import applog.util.LogUtils;

import com.dalvilia.chate.clipboard.BackgroundExecutor;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.utils.Base64DES;
import com.dalvilia.chate.utils.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AiChatApi {
    
    /**
     * Sends the getFreeTimes command with an empty parameter map, which serializes as {}, and
     * passes the reply string to callback.onSuccess without parsing it.
     */
    public void fetchFreeTimes(RequestCallback callback) {
        
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                com.alibaba.fastjson.JSONObject postData = new com.alibaba.fastjson.JSONObject();
                postData.put("cmd", "getFreeTimes");
                postData.put("base", Utils.getBaseInfo());
                postData.put("param", new HashMap<>());
                String postStrData = postData.toJSONString();
                // Encryption code 1016 is the same value sent as c= in the request URL, so the two
                // are kept in step.
                String sec = Base64DES.encrypt2(postStrData, "1016");
                
                LogUtils.Printer.log("https://ser.northwind.example/chat/api3/c=1016&v=4&a=aichate");
                LogUtils.Printer.log(postStrData);
                LogUtils.Printer.log(sec);
                //创建RequestBody
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), sec);
                Request request = new Request.Builder()
                        .url("https://ser.northwind.example/chat/api3/c=1016&v=4&a=aichate")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();
                
                try {
                    // A new client is built for every call, with 180-second connect, read and
                    // write timeouts and its own pool keeping up to 20 idle connections for 5
                    // minutes; a timeout surfaces as an exception and reaches the catch below.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    Response response = client.newCall(request).execute();
                    // The body is read fully into a string before close, because it cannot be read
                    // after the response is closed; isSuccessful still works afterwards since it
                    // only tests the stored status code for 200 to 299.
                    String responseData = response.body().string();
                    response.close();
                    
                    LogUtils.Printer.log(responseData);
                    if (!response.isSuccessful()) {
                        callback.onFailed("请求失败");
                        return;
                    }
                    callback.onSuccess(responseData);
                } catch (Exception e) {
                    // Network errors, timeouts and a null body all end here with the same fixed
                    // message as a non-2xx status, so callers cannot tell these cases apart.
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
        
    }
    
    /**
     * Follows the same flow as fetchFreeTimes with command aiImage and code 1013. The caller's
     * params map becomes the param object and is serialized only when the task runs, so changes
     * made to it after this call but before then are sent.
     */
    public void requestAiImage(HashMap<String, Object> params, RequestCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                com.alibaba.fastjson.JSONObject postData = new com.alibaba.fastjson.JSONObject();
                postData.put("cmd", "aiImage");
                postData.put("base", Utils.getBaseInfo());
                postData.put("param", params);
                String postStrData = postData.toJSONString();
                String sec = Base64DES.encrypt2(postStrData, "1013");
                
                LogUtils.Printer.log("https://ser.northwind.example/chat/api3/c=1013&v=4&a=aichate");
                LogUtils.Printer.log(postStrData);
                LogUtils.Printer.log(sec);
                //创建RequestBody
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), sec);
                Request request = new Request.Builder()
                        .url("https://ser.northwind.example/chat/api3/c=1013&v=4&a=aichate")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .post(body)
                        .build();
                
                try {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(180, TimeUnit.SECONDS)
                            .readTimeout(180, TimeUnit.SECONDS)
                            .writeTimeout(180, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                            .build();
                    Response response = client.newCall(request).execute();
                    String responseData = response.body().string();
                    response.close();
                    
                    LogUtils.Printer.log(responseData);
                    if (!response.isSuccessful()) {
                        callback.onFailed("请求失败");
                        return;
                    }
                    callback.onSuccess(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed("请求失败");
                }
            }
        });
        
    }
}
