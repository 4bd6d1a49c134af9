package com.dalvilia.chate.clipboard;

import android.media.MediaMetadataRetriever;

/**
 * 读取音视频时长
 */
public class AudioPlayer {

    /**
     * @return 时长（毫秒），读不出时为 0
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
