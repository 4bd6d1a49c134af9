package com.dalvilia.chate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvilia.chate.clipboard.AppContextHolder;

/**
 * The user's settings and local use counters, kept in SharedPreferences.
 */
public class CommonSetting {
    private static CommonSetting instance;

    /** Read from the running application each time, so a new application (as in tests) starts clean. */
    private SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences("common_setting", Context.MODE_PRIVATE);
    }

    public static synchronized CommonSetting instance() {
        if (instance == null) instance = new CommonSetting();
        return instance;
    }

    private int getInt(String key) {
        return sp().getInt(key, 0);
    }

    private void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void setVipStatus(String status) {
        putString("vip_status", status);
    }

    public void setVipEndTime(String time) {
        putString("vip_end_time", time);
    }

    /** The date (yyyy-MM-dd) of the day's first start, "" before the first. */
    public String getIsTodayFirst() {
        return sp().getString("is_today_first", "");
    }

    public void setIsTodayFirst(String date) {
        putString("is_today_first", date);
    }

    public int getWriteNums() {
        return getInt("write_nums");
    }

    public void setWriteNums(int n) {
        putInt("write_nums", n);
    }

    public int getSummaryNums() {
        return getInt("summary_nums");
    }

    public void setSummaryNums(int n) {
        putInt("summary_nums", n);
    }

    public int getOriginalNums() {
        return getInt("original_nums");
    }

    public void setOriginalNums(int n) {
        putInt("original_nums", n);
    }

    public int getHignOriginalNums() {
        return getInt("hign_original_nums");
    }

    public void setHignOriginalNums(int n) {
        putInt("hign_original_nums", n);
    }

    public int getContinueNums() {
        return getInt("continue_nums");
    }

    public void setContinueNums(int n) {
        putInt("continue_nums", n);
    }

    public int getExtractNums() {
        return getInt("extract_nums");
    }

    /** The speech speed, 0-100, 50 by default. */
    public String getVoiceSpeed() {
        return String.valueOf(sp().getInt("voice_speed", 50));
    }

    public void setVoiceSpeed(int speed) {
        putInt("voice_speed", speed);
    }

    public void setBackgroundMusicName(String name) {
        putString("background_music_name", name);
    }

    public String getFeedBackUrl() {
        return sp().getString("feedback_url", "");
    }

    public String getVipStatus() {
        return sp().getString("vip_status", "");
    }

    public String getVipEndTime() {
        return sp().getString("vip_end_time", "");
    }

    public void setExtractNums(int n) {
        putInt("extract_nums", n);
    }

    public void setFeedBackUrl(String url) {
        putString("feedback_url", url);
    }
}
