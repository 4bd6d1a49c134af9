/*
 * Mutable carrier for one playback item: a title given at construction plus optional index, label,
 * MP3 info, coupon info and TTS data set afterwards.
 */
package com.dalvilia.chate.event;

import com.dalvilia.chate.manager.bean.TTSData;
import com.dalvilia.chate.network.bean.CouponInfos;
import com.dalvilia.chate.network.bean.Mp3Info;

/**
 * 语音播放
 */
public class PlaybackData {

    public int index;

    /**
     * Package-private, so code in this package can read it directly besides the accessors.
     */
    Mp3Info mp3Info;

    public String title;

    private String label;

    private CouponInfos  couponInfos;

    private TTSData ttsData;

    /**
     * Only the title is set here; the other references stay null and index stays 0 until assigned.
     */
    public PlaybackData(String title) {
        this.title = title;
    }

    public void setCouponInfos(CouponInfos couponInfos) {
        this.couponInfos = couponInfos;
    }

    public TTSData getTtsData() {
        return ttsData;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.mp3Info = mp3Info;
    }

    public String getLabel() {
        return label;
    }

    public void setTtsData(TTSData ttsData) {
        this.ttsData = ttsData;
    }

    public Mp3Info getMp3Info() {
        return mp3Info;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public CouponInfos getCouponInfos() {
        return couponInfos;
    }
}
