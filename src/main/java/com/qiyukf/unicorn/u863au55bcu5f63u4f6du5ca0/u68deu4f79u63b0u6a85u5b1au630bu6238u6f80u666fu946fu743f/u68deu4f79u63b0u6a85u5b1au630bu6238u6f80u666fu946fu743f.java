package com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f;

import com.qiyukf.unicorn.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A file message's icon by the file's kind (its extension): picture, video, audio, document or
 * other.
 */
public final class u68deu4f79u63b0u6a85u5b1au630bu6238u6f80u666fu946fu743f {
    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv");
    private static final List<String> AUDIO = Arrays.asList("mp3", "aac", "amr", "m4a", "wav", "ogg");
    private static final List<String> DOCUMENTS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    public static int 鼾觛项塘灅荩钭蘸烞愯堣(String name, boolean large) {
        String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US) : "";
        if (PICTURES.contains(ext)) {
            return R.drawable.ysf_file_icon_picture;
        } else if (VIDEOS.contains(ext)) {
            return R.drawable.ysf_file_icon_video;
        } else if (AUDIO.contains(ext)) {
            return R.drawable.ysf_file_icon_audio;
        } else if (DOCUMENTS.contains(ext)) {
            return R.drawable.ysf_file_icon_document;
        }
        return R.drawable.ysf_file_icon_other;
    }
}
