package com.qiyukf.uikit.common.media.picker.model;

import android.net.Uri;

import java.io.Serializable;

/**
 * A photo of the device's gallery as the picker lists it: its media id, file path, content uri
 * and whether it is chosen.
 */
public class PhotoInfo implements Serializable {
    private int imageId;
    private String filePath;
    private String absolutePath;
    private String uriStr;
    private boolean choose;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getUriStr() {
        return uriStr;
    }

    public Uri getUri() {
        return uriStr == null ? null : Uri.parse(uriStr);
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
