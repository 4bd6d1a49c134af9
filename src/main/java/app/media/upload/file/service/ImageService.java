/*
 * Declares lookups that resolve image URLs, local paths, thumbnails and profile info for media
 * messages.
 */
package app.media.upload.file.service;

import android.graphics.Bitmap;

import app.media.upload.file.msg.model.MediaMessage;
import app.media.upload.file.service.model.ProfileInfo;

public interface ImageService {

    String getImageUrl(String id, String param, MediaMessage message);

    ProfileInfo getProfile(String query);

    /**
     * Takes a different message type from the other methods.
     */
    String getImagePath(com.qiyukf.nimlib.sdk.msg.model.u5871u6080u90e9u52f5u58c8u66a0u6855u5234u6cb5u4e1e message);

    Bitmap getThumbnail(MediaMessage message, String query);
}
