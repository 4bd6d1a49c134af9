/*
 * Keeps the signed-in user's profile as a lazily created singleton backed by one encrypted file.
 * The constructor loads that file by decrypting it with DESEncrypter and copying each JSON key
 * that is present into a field. saveToFile writes the same keys back. setNetCoins and
 * clearUserInfo call it themselves; other field changes stay in memory until it is called. sid and
 * userid are static, so they are shared across the process and outlive a reset of the singleton.
 * Purchased music ids are held in a list that is stored as one pipe-joined string.
 */
package com.dalvilia.chate.manager.bean;

import android.Manifest;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.download.DownloadTask;
import com.dalvilia.chate.download.DownloadManager;
import com.dalvilia.chate.utils.CommonConfig;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.DESEncrypter;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.PermissionUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserBizInfo {
    /**
     * Static, so assigning these in the constructor or clearing them in clearUserInfo affects
     * every caller, and they survive isValid dropping the instance.
     */
    public static String sid = "";
    public static String userid = "";
    private static UserBizInfo mSelf = null;
    public String name = "";
    public int sex = 2;
    public String qq = "";
    public String telephone = "";
    public String weixin = "";
    public String email = "";
    public String photo = "";
    public int netCoins = 0;
    public String authType = "";
    public String authName = "";
    public String authPassword = "";
    public String authUnionid = "";
    public String province = "";
    public String deviceId = "";
    public String city = "";
    public String area = "";
    public String serverupdateindexinclient = "0";
    public boolean isFirstLogin = false;
    /**
     * Ids checked by isPurchase and saved under the musicids key.
     */
    public ArrayList<String> musicidarray = new ArrayList<>();

    private Context mContext = null;
    /**
     * The same key encrypts in saveToFile and decrypts in the constructor, so changing it makes
     * files written earlier unreadable.
     */
    private static final String KEY = "tts%2016";

    private UserBizInfo(Context ctx) {
        mContext = ctx;
        // Without the storage-management permission nothing is loaded, and every field keeps its
        // default.
        if (PermissionUtils.checkPermission(ctx, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            File fd = new File(getDbPathName());
            if (fd.exists())
            {
                FileInputStream is = null;
                try {
                    is = new FileInputStream(fd);
                    // Allocates a buffer of available() bytes and fills it with a single read
                    // call.
                    byte[] bytes = new byte[is.available()];
                    is.read(bytes);
                    byte[] decode = DESEncrypter.desDecrypt(bytes, KEY.getBytes());
                    bytes = decode;

                    String jsonString = new String(bytes);

                    // Keys missing from the JSON leave their field at the default, so files
                    // written with fewer keys still load.
                    JSONObject jsonObject = (JSONObject) JSON.parseObject(jsonString);
                    if (jsonObject.containsKey("name"))
                        name = jsonObject.getString("name");
                    if (jsonObject.containsKey("sex"))
                        sex = jsonObject.getIntValue("sex");
                    if (jsonObject.containsKey("qq"))
                        qq = jsonObject.getString("qq");
                    if (jsonObject.containsKey("telephone"))
                        telephone = jsonObject.getString("telephone");
                    if (jsonObject.containsKey("weixin"))
                        weixin = jsonObject.getString("weixin");
                    if (jsonObject.containsKey("email"))
                        email = jsonObject.getString("email");
                    if (jsonObject.containsKey("photo"))
                        photo = jsonObject.getString("photo");
                    if (jsonObject.containsKey("netCoins"))
                        netCoins = jsonObject.getIntValue("netCoins");
                    if (jsonObject.containsKey("authType"))
                        authType = jsonObject.getString("authType");
                    if (jsonObject.containsKey("authName"))
                        authName = jsonObject.getString("authName");
                    if (jsonObject.containsKey("authPassword"))
                        authPassword = jsonObject.getString("authPassword");

                    if (jsonObject.containsKey("province"))
                        province = jsonObject.getString("province");
                    if (jsonObject.containsKey("city"))
                        city = jsonObject.getString("city");
                    if (jsonObject.containsKey("area"))
                        area = jsonObject.getString("area");
                    if (jsonObject.containsKey("serverupdateindexinclient"))
                        serverupdateindexinclient = jsonObject.getString("serverupdateindexinclient");


                    if (jsonObject.containsKey("userid"))
                        userid = jsonObject.getString("userid");
                    if (jsonObject.containsKey("deviceId"))
                        deviceId = jsonObject.getString("deviceId");
                    if (jsonObject.containsKey("sid"))
                        sid = jsonObject.getString("sid");
                    if (jsonObject.containsKey("authUnionid"))
                        authUnionid = jsonObject.getString("authUnionid");
                    if (jsonObject.containsKey("musicids"))
                        setMusicids(jsonObject.getString("musicids"));
                    is.close();
                } catch (Exception e) {
                    // On any failure, parsing stops; fields already copied keep their new values
                    // and the rest keep their defaults.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    e.printStackTrace();
                }

                // When the file held no music ids, the list is filled from the ids of completed
                // download tasks.
                if (musicidarray.size() == 0) {
                    ArrayList<DownloadTask> records = DownloadManager.getInstance(mContext).getCompletedTasks();
                    for (int i = 0; i < records.size(); i++) {
                        DownloadTask rec = records.get(i);
                        musicidarray.add(rec.taskId);
                    }
                }

                return;
            }

            // 用户文件不存在时，从配置目录迁移第一个有效文件
            try {
                // With no user file, the first config-directory file whose path does not end in
                // data and whose size is over 120 is copied to the user file path, and the source
                // is deleted. The copy is not parsed now, so it only takes effect the next time
                // the object is constructed.
                List<File> files = FileUtil.readfile(CommonConfig.getConfPath());
                for (int i = 0; i < files.size(); i++) {
                    File  file = files.get(i);
                    String filename = file.getPath();
                    filename = filename.replace("\\", "");
                    if (!filename.endsWith("data")) {
                        long size = FileUtil.getFileSize(mContext, filename);
                        if (size > 120) {
                            File f = new File(filename);

                            FileUtil.copyFile(f, fd);
                            f.delete();
                            return;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance, using the application
     * context.
     */
    public static synchronized UserBizInfo instance() {
        if (mSelf == null) {
            mSelf = new UserBizInfo(BaseApplication.getInstance());
        }

        return mSelf;
    }

    public static String getDBFileName() {
        String name = "";
        String ss = Utils.getDeviceId(BaseApplication.getInstance());
        // An empty device id gives the name default; otherwise the name is encoded from the device
        // id plus userinfo, so it differs per device.
        if (StringUtil.isEmpty(ss)) {
            name = "default";
        } else {
            name = com.dalvilia.baseutils.BaseUtils.ParamEncoder.encodeName(ss + "userinfo");
        }
        return name;
    }

    private static String getDbPathName() {
        // No separator is added, so with the name default the path is the files directory's
        // absolute path with default appended directly to it.
        String dbfile = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + getDBFileName();
        return dbfile;
    }

    public boolean isValid() {
        if (StringUtil.isNotEmpty(sid) && StringUtil.isNotEmpty(userid)) {
            if (sid.length() <= 0 || userid.length() <= 0) {
                return false;
            }

            return true;
        }
        // An invalid session clears the singleton so the next instance() call rebuilds it from the
        // file; the static sid and userid are left unchanged.
        mSelf = null;
        return false;
    }

    public void clearUserInfo(Context ctx) {
        // deviceId, authType and authUnionid are not reset here and are written back unchanged by
        // the saveToFile call below.
        name = "";
        email = "";
        sex = 2;
        qq = "";
        telephone = "";
        weixin = "";
        photo = "";
        netCoins = 0;
        authName = "";
        authPassword = "";
        province = "";
        city = "";
        area = "";

        serverupdateindexinclient = "";
        authPassword = "";
        userid = "";
        sid = "";
        musicidarray = new ArrayList<>();
        serverupdateindexinclient = "";
        // Also clears the VIP state in CommonSetting, the user id held by CryptographicUtils and
        // the analytics profile, then saves the cleared record.
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        new CryptographicUtils().setUserId("", ctx);

        MobclickAgent.onProfileSignOff();

        saveToFile();
    }

    public boolean isPurchase(String musicid) {
        for (int i = 0; i < musicidarray.size(); i++) {
            // Compares the stored ids with String.equals, so a null musicid never matches and the
            // method returns false.
            if (musicidarray.get(i).equals(musicid)) {
                return true;
            }
        }
        return false;
    }

    public void addMusicId(String musicid) {
        int i = 0;
        for (i = 0; i < musicidarray.size(); i++) {
            if (musicidarray.get(i).equals(musicid)) {
                break;
            }
        }

        // The loop leaves i equal to size only when no match was found, so duplicates are never
        // added. The change is not written to disk until saveToFile runs.
        if (i == musicidarray.size()) {//not found
            musicidarray.add(musicid);
        }
    }

    public String getMusicids() {
        String musicids = "";
        for (int i = 0; i < musicidarray.size(); i++) {
            String musicid = musicidarray.get(i);
            // Adds the pipe only between entries: [a, b, c] gives a|b|c, and an empty list gives
            // an empty string.
            if (musicids.length() != 0) {
                musicids += "|";
            }
            musicids += musicid;
        }

        return musicids;
    }

    public void setMusicids(String musicids) {
        // An empty string returns early and keeps the current list instead of clearing it.
        if (musicids.length() == 0) {
            return;
        }
        // The pipe is escaped because split takes a regex. Trailing empty pieces are dropped, so
        // a|b| gives [a, b], while a||b keeps an empty id between them.
        String[] values = musicids.split("\\|");

        musicidarray = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            musicidarray.add(values[i]);
        }
    }

    public void setNetCoins(int coins) {
        netCoins = coins;
        saveToFile();
    }

    public int getNetCoins() {
        return netCoins;
    }

    public void saveToFile() {
        // Writes the same keys the constructor reads, so a new field has to be added in both
        // places. isFirstLogin is neither saved nor loaded.
        JSONObject obj = new JSONObject();
        obj.put("name", name);
        obj.put("sex", sex);
        obj.put("qq", qq);
        obj.put("telephone", telephone);
        obj.put("weixin", weixin);
        obj.put("email", email);
        obj.put("photo", photo);
        obj.put("netCoins", netCoins);
        obj.put("authType", authType);
        obj.put("authName", authName);
        obj.put("authPassword", authPassword);
        obj.put("authUnionid", authUnionid);

        obj.put("province", province);
        obj.put("city", city);
        obj.put("area", area);
        obj.put("serverupdateindexinclient", serverupdateindexinclient);

        obj.put("userid", userid);
        obj.put("sid", sid);
        obj.put("musicids", getMusicids());
        obj.put("deviceId", deviceId);

        try {
            String json = obj.toString();
            byte[] data = DESEncrypter.desEncrypt(json.getBytes(), KEY.getBytes());

            File fd = new File(getDbPathName());
            // Any existing file is deleted before the new bytes are written.
            if (fd.exists()) {
                fd.delete();
            }
            FileOutputStream os = new FileOutputStream(fd);
            try {
                os.write(data);
            } finally {
                os.close();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
