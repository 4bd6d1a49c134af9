package app.ui.session.media.pick;

import android.app.Activity;
import android.content.Intent;

import com.qiyukf.uikit.session.activity.PickImageActivity;
import com.qiyukf.unicorn.action.photo.BaseAction;

import java.io.File;

import app.ui.session.media.helper.ImagePickHelper;

/**
 * An action that picks pictures from the album (up to 9 when multiSelect) and hands each on.
 */
public abstract class PickImageAction extends BaseAction {
    private static final int PICK = 1;
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected PickImageAction(String iconUrl, String title, boolean multiSelect) {
        super(iconUrl, title);
        this.multiSelect = multiSelect;
    }

    protected PickImageAction(int iconResId, String title, boolean multiSelect) {
        super(iconResId, title);
        this.multiSelect = multiSelect;
    }

    protected abstract void onFileSelected(File file);

    @Override
    public void execute() {
        PickImageActivity.start(getFragment(), encodeRequestCode(PICK), PickImageActivity.FROM_ALBUM, null, multiSelect, multiSelect ? 9 : 1, false, true, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK && resultCode == Activity.RESULT_OK) {
            ImagePickHelper.handleCropResult(getFragment(), data, requestCode, 0, (file, path, origin) -> onFileSelected(file));
        }
    }
}
