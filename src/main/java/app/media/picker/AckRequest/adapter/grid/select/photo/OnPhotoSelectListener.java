package app.media.picker.AckRequest.adapter.grid.select.photo;

import com.qiyukf.uikit.common.media.picker.model.PhotoInfo;

/**
 * The picker page hears each photo tapped in or out of the selection.
 */
public interface OnPhotoSelectListener {
    void onSelectChanged(PhotoInfo photoInfo);
}
