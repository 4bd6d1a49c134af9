/*
 * Serializable record for one text-to-speech work: its text, voice and background music names,
 * local PCM and lyric file names, cloud links, purchase flags and a duration in milliseconds.
 * Besides the plain fields, it builds display strings for the full duration and for one sixth of
 * it. It also builds export and works file paths by joining CommonConfig directory prefixes with
 * file names.
 */
package com.dalvilia.chate.manager.bean;

import com.dalvilia.chate.BaseApplication;
import com.dalvilia.chate.R;
import com.dalvilia.chate.utils.CommonConfig;

import java.io.Serializable;

/**
 *  TTS作品数据管理
 */

public class TTSData implements Serializable {


    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after the class
     * changes, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 3178760972923313283L;
    public int ID; // 编号
    public int type = 0;// 状态
    public String text; // TTS文本内容
    public int textLength; // 文档内容长度
    public String title; // 作品名称
    public String desc; // 作品描述
    public String orderId; // 订单号
    public String rawPcmFileName; // 未混音文件名
    public String mixPcmFileName; // 混音文件名
    public String lrcFileName; //字幕文件名
    public String voiceName; // 语音名称
    public String bgMusicName; // 背景音乐名称
    public boolean isCash;//是否发券
    public int coins;//列券
    public int payCoins;//支付金币
    public double duration;//时长
    public String time; // 创建时间
    public String filetime; // 文件时间

    public String ossMp3Url;// 云端mp3链接
    public String ossLrcUrl; // 云端lrc链接
    public String shareUrl; //分享链接

    public boolean mp3Purchased = false; //mp3是否购买
    public boolean lrcPurchased = false; //lrc是否购买

    public boolean isVip = false; //是否是VIP

    /**
     * File name appended to the export and works directories by getExportWorksPath and
     * getMp3worksPath.
     */
    public String mp3worksName;

    public String getDuration() {
        // The int cast truncates to whole seconds, so anything under 1000 ms prints 00:00:00. For
        // 3725000 ms: 3725 s gives 5 s, then 62 min splits into 2 min and 1 h, and "01", "02",
        // "05" are passed to du_format in hour, minute, second order.
        int time = (int) (duration / 1000.0);
        if (time <= 0) {
            return "00:00:00";
        }
        int second = time % 60;
        time /= 60;
        int minute = time % 60;
        int hour = time / 60;

        String sz1 = minute < 10 ? "0" + minute : String.valueOf(minute);
        String sz2 = second < 10 ? "0" + second : String.valueOf(second);
        String sz0 = hour < 10 ? "0" + hour : String.valueOf(hour);

        String strTime = String.format(BaseApplication.getInstance().getString(R.string.du_format), sz0, sz1, sz2);

        return strTime;
    }

    //计算缩略音频时长（六分之一）
    public String getEncodeDuration() {
        // The cast to long happens before dividing, so fractions are dropped: 600000 ms becomes
        // 100000 and then 100 s, which splits into 1 minute 40 seconds.
        long time = (long) duration / 6 / 1000;
        long second = time;
        String strTime = "";
        long minute = 0;
        if (second > 60) {
            minute = second / 60;
            second %= 60;
        }
        long hour = 0;
        if (minute > 60) {
            hour = minute / 60;
            minute %= 60;
        }

        // One of three shapes is chosen by which parts are non-zero; when none of them matches,
        // for example a whole number of minutes, the string stays empty.
        if (hour == 0 && minute == 0 && second != 0) {//秒
            strTime = second + "秒";
        }
        if (hour == 0 && minute != 0 && second != 0) {//分秒
            strTime = minute + "分 " + second + "秒";
        }
        if (hour != 0 && minute != 0 && second != 0) {//时分秒
            strTime = hour + "时" + minute + "分 " + second + "秒";
        }
        return strTime;
    }

    public String getExportWorksPath() {
        // Paths are plain concatenations with no separator added, so any separator has to come
        // from the directory prefix.
        return String.format("%s%s", CommonConfig.getExportMp3Path(), mp3worksName);
    }

    /**
     * Uses the creation time string as the name when title is null or empty; a title of demo gives
     * demo.lrc.
     */
    public String getLrcName() {
        String defaultName = String.format("%s.lrc", time);
        if (title == null || title.isEmpty()) {
            return defaultName;
        }
        return String.format("%s.lrc", title);
    }

    public String getLrcworksPath() {
        return String.format("%s%s", CommonConfig.getWorksPath(), getLrcName());
    }

    public String getMp3worksPath() {
        return String.format("%s%s", CommonConfig.getWorksPath(), mp3worksName);
    }

    @Override
    public String toString() {
        // Leaves out orderId, isCash, payCoins and isVip.
        return "TTSData{" +
                "ID=" + ID +
                ", type=" + type +
                ", text='" + text + '\'' +
                ", textLength=" + textLength +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", rawPcmFileName='" + rawPcmFileName + '\'' +
                ", mixPcmFileName='" + mixPcmFileName + '\'' +
                ", lrcFileName='" + lrcFileName + '\'' +
                ", voiceName='" + voiceName + '\'' +
                ", bgMusicName='" + bgMusicName + '\'' +
                ", time='" + time + '\'' +
                ", filetime='" + filetime + '\'' +
                ", duration=" + duration +
                ", ossMp3Url='" + ossMp3Url + '\'' +
                ", ossLrcUrl='" + ossLrcUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", mp3Purchased=" + mp3Purchased +
                ", lrcPurchased=" + lrcPurchased +
                ", mp3worksName='" + mp3worksName + '\'' +
                ", coins=" + coins +
                '}';
    }
}
