package com.qiyukf.uikit.common.media.picker.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the device's gallery as the picker lists it: its name, its photos, and the cover
 * (its paths, content uri and kind) drawn with rounded corners of the given radius.
 */
public class AlbumInfo implements Serializable {
    private String folderName;
    private List<PhotoInfo> photos = new ArrayList<>();
    private String absolutePath;
    private String thumbnailPath;
    private String uriStr;
    private String mimeType;
    private float radius;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public List<PhotoInfo> getPhotos() {
        return photos;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public Uri getUri() {
        return uriStr == null ? null : Uri.parse(uriStr);
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
