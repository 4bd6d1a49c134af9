/*
 * Logs a user in with third-party or SMS credentials on a new thread by sending command code 1090
 * through AudioUtils.sendWithDefaultRetry. On success it copies the returned profile into the
 * shared UserBizInfo singleton, saves it to file and clears any ban recorded for that user. The
 * request fields come straight from the login arguments, plus an authunionid derived from openid
 * that depends on the auth type. Status 0 updates state before LoginCallback.onSuccess receives
 * descinfo, and every other outcome reaches onFailed.
 */
package com.dalvilia.chate.ads;

import android.content.Context;

import com.google.gson.Gson;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.dalvilia.baseutils.common.BaseUtils;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.clipboard.BanManager;
import com.dalvilia.chate.manager.bean.BanInfo;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.request.ErrorHandler;
import com.dalvilia.chate.BackHandler.RequestCallback;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLogin {
   
    Context context;
   
    public ThirdPartyLogin(Context conttext){
        context = conttext;
    }
    public interface LoginCallback {
        void onSuccess(String descInfo);
        void onFailed(String message);
    }
   
    /**
     * All arguments are sent as given. A null authtype, or a null telephone when authtype is
     * neither weixin nor qq, throws inside the thread and is reported as onFailed("Exception").
     */
    public void login(LoginCallback callback,String  authtype,String authname,String  authpassword,String name,String sex,String qq,String telephone,String weixin,String email,String photo, String openid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    
                    HashMap<String, Object> args = new HashMap<>();
                    args.put("authtype", authtype);
                    args.put("authname", authname);
                    args.put("authpassword", authpassword);
                    args.put("name", name);
                    args.put("sex", sex);
                    args.put("qq", qq);
                    
                    args.put("telephone", telephone);
                    args.put("weixin", weixin);
                    args.put("email", email);
                    args.put("photo", photo);
                    // openid is sent as authunionid for weixin and qq logins, or when telephone
                    // equals the WeChat app id from BaseUtils. SMS logins add a fixed suffix, and
                    // any other type sends no authunionid, so the value saved later is null.
                    if(authtype.equals("weixin")||authtype.equals("qq")||telephone.equals(BaseUtils.getWechatAppId())){
                        args.put("authunionid", openid);
                    }else if (authtype.equals("SMS")){
                        // 短信登录时 unionid 带固定后缀
                        args.put("authunionid", openid+"northwind");
                    }
                      
                    String params = new Gson().toJson(args);

                    AudioUtils.sendWithDefaultRetry(context,"1090", params, new RequestCallback() {
                        @Override
                        public void onSuccess(String success) {
                            try {
                                JSONObject json = new JSONObject(success);
                                String status = json.getString("status");
                                if (status.equals("0")) {
                                    // Each getString throws JSONException when its key is missing.
                                    // That jumps to the catch below after the fields set so far
                                    // are already written to UserBizInfo, and saveToFile is not
                                    // reached.
                                    UserBizInfo.instance().userid = json.getString("userid");
                                    UserBizInfo.instance().sid = json.getString("sid");
                                    UserBizInfo.instance().name = json.getString("name");
                                    // The device id is filled in only when none is stored yet.
                                    if (StringUtil.isEmpty(UserBizInfo.instance().deviceId)) {
                                        UserBizInfo.instance().deviceId = Utils.getDeviceId(context);
                                    }
                                    new CryptographicUtils().setUserId(UserBizInfo.userid,context);

                                    // Sex arrives as a number or as text. The lowercased value is
                                    // parsed if numeric, an empty value becomes 0, m or man
                                    // becomes 0, and any other text becomes 1; for example M
                                    // lowercases to m and maps to 0, while female maps to 1.
                                    String sexStr = json.getString("sex").toLowerCase();
                                    if(StringUtil.isEmpty(sexStr)){
                                        sexStr = "0";
                                    }
                                    if (StringUtil.isNumeric(sexStr)){
                                        UserBizInfo.instance().sex = Integer.parseInt(sexStr);
                                    }else {
                                        if (sexStr.equals("m") || sexStr.equals("man")) {
                                            UserBizInfo.instance().sex = 0;
                                        } else {
                                            UserBizInfo.instance().sex = 1;
                                        }
                                    }
                                    UserBizInfo.instance().qq = json.getString("qq");
                                    UserBizInfo.instance().weixin = json.getString("weixin");
                                    UserBizInfo.instance().telephone = json.getString("telephone");
                                    UserBizInfo.instance().email = json.getString("email");
                                    UserBizInfo.instance().photo = json.getString("photo");
                                    // The auth fields come from this call's arguments rather than
                                    // the reply, and authUnionid reads back whatever was put in
                                    // args above, which may be null.
                                    UserBizInfo.instance().authType = authtype;
                                    
                                    UserBizInfo.instance().authName = authname;
                                    UserBizInfo.instance().authPassword = authpassword;
                                    UserBizInfo.instance().authUnionid = (String) args.get("authunionid");
                                    UserBizInfo.instance().isFirstLogin = json.getBoolean("isFirstLogin");
                                    // The profile is saved before the ban record is cleared and
                                    // before the callback runs.
                                    UserBizInfo.instance().saveToFile();

                                    BanInfo banInfo = BanManager.getInstance().getBanInfo(UserBizInfo.userid);
                                    // A successful login resets AppConstants.cachedFlag and
                                    // removes any ban stored under the returned user id.
                                    AppConstants.cachedFlag = false;
                                    if (banInfo != null) {
                                        BanManager.getInstance().removeBan(UserBizInfo.userid);
                                    }
                                    callback.onSuccess(json.getString("descinfo"));
                                } else if(status.equals("100027")){
                                    callback.onFailed("请检查权限或升级版本");
                                }else{
                                    callback.onFailed(json.getString("descinfo"));
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                                // A missing field or a non-JSON reply gives the same "Exception"
                                // text as a failure while building the request.
                                callback.onFailed("Exception");
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            callback.onFailed(error);
                        }

                        @Override
                        public void onError(String method, String params) {
                            ErrorHandler.handle(this,method,params);
                        }
                    });
                } catch (Exception e) {
                    callback.onFailed("Exception");
                }
            }
        }).start();
    }
  
 
}
