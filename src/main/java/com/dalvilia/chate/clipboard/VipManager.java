package com.dalvilia.chate.clipboard;

import android.content.Context;

import com.dalvilia.chate.utils.CommonSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Whether the signed-in user is VIP, from the state VipManager2.checkVip last stored: status "1"
 * and an end date not yet passed.
 */
public class VipManager {
    private static VipManager instance;

    public static synchronized VipManager getInstance(Context context) {
        if (instance == null) {
            instance = new VipManager();
        }
        return instance;
    }

    public boolean isVip() {
        String end = CommonSetting.instance().getVipEndTime();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return "1".equals(CommonSetting.instance().getVipStatus()) && end.compareTo(today) >= 0;
    }
}
