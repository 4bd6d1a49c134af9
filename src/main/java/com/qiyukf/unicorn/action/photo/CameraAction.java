/*
 * Lets the user take a photo with the camera and sends it as a file message. When camera
 * permissions are missing and the config chain holds a handler for key 5, execute lets that
 * handler process a type-7 task and then calls requestCamera with it. Every other branch calls
 * requestCamera with no handler. requestCamera asks for the permissions and opens
 * PickImageActivity under code 4. The camera result goes on to cropping under code 6, and both
 * steps end in imageCallback.
 */
package com.qiyukf.unicorn.action.photo;

import android.content.Intent;

import com.qiyukf.uikit.session.activity.PickImageActivity;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;
import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;
import com.qiyukf.unicorn.chattheme.AudioConfig;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.files.ToastUtil;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.ui.session.media.helper.ImagePickHelper;
import app.ui.util.file.FileConfig;

public class CameraAction extends BaseAction {

    /**
     * Despite its name, getColor returns this value when it is nonzero; the default 0 makes
     * getColor use the base class colour.
     */
    int requestCode = 0;

    /**
     * Receives the final image from the camera or crop step and sends it as a file message; the
     * path string and the original-size flag are ignored.
     */
    private ImagePickHelper.ImageCallback imageCallback = new ImagePickHelper.ImageCallback() {
        @Override
        public void onImagePicked(File imageFile, String filePath, boolean isOrigin) {
            UnicornMessageBuilder.sendMessage(createFileMessage(imageFile));
        }
    };

    /**
     * @param iconResId 图标资源id
     * @param titleId   按钮的文字
     */
    public CameraAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    /**
     * Both arguments are null when no handler is involved. With a handler, it is checked in the
     * permission callback's onStart and released in onFinish, before the picker opens.
     */
    private void requestCamera(final EventHandler eventHandler, final EventInfoKeys task) {
        PermissionHelper.getInstance(getActivity()).create(AudioConfig.cameraPermissions).request(new PermissionHelper.AbortableCallback() {
            @Override
            public void onStart() {
                if (eventHandler == null) {
                    ToastUtil.showToast(R.string.ysf_no_permission_camera);
                } else if (!eventHandler.check(getFragment().getContext(), task)) {
                    ToastUtil.showToast(R.string.ysf_no_permission_camera);
                }
            }

            @Override
            public void onFinish() {
                if (eventHandler != null) {
                    eventHandler.release(getFragment().getContext(), task);
                }
                // encodeRequestCode(4) makes the result arrive in onActivityResult as 4, and the
                // capture is written to a newly built temp path.
                PickImageActivity.start(getFragment(), encodeRequestCode(4), 2, getTempFileName(), true, 1, false, false, 0, 0);
            }
        }).start();
    }

    /**
     * Builds a path in temp storage from FileConfig.randomName() plus ".jpg", building a new name
     * on each call.
     */
    private String getTempFileName() {
        return StorageHelper.createFilePath(FileConfig.randomName() + ".jpg", StorageOptions.TYPE_TEMP);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public int getColor() {
        return requestCode == 0 ? super.getColor() : requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compared against the plain codes 4 and 6, the same values passed to encodeRequestCode
        // when the camera and crop steps were launched.
        if (requestCode == 4) {
            ImagePickHelper.handleCameraResult(getFragment(), data, encodeRequestCode(6), imageCallback);
        } else if (requestCode == 6) {
            ImagePickHelper.handleCropResult(getFragment(), data, requestCode, encodeRequestCode(4), imageCallback);
        }
    }

    @Override
    public void execute() {
        // A missing config link, missing handler, or already granted permissions each fall through
        // to requestCamera(null, null).
        if (BotProductAdapter.getConfig().size != null && BotProductAdapter.getConfig().size.id != null) {
            if (!PermissionHelper.hasPermissions(getFragment().getContext(), AudioConfig.cameraPermissions)) {
                final EventHandler handler = BotProductAdapter.getConfig().size.id.getHandler(5);
                if (handler != null) {
                    List<String> list = Arrays.asList(AudioConfig.cameraPermissions);
                    final EventInfoKeys task = new EventInfoKeys();
                    // The task is typed 7 and lists the camera permission names; the same object
                    // is later handed to check and release inside requestCamera.
                    task.setType(7);
                    task.setFieldNames(list);
                    handler.process(task, getFragment().getContext(), new EventCallback() {

                        @Override
                        public void onStart() {
                            requestCamera(handler, task);
                        }

                        @Override
                        public void onData(Object object) {
                            requestCamera(handler, task);
                        }

                        @Override
                        public void onError() {
                            // A handler error only shows the no-permission toast and does not go
                            // on to request the camera.
                            ToastUtil.showToast(R.string.ysf_no_permission_camera);
                        }

                        @Override
                        public void onFinish() {
                            requestCamera(handler, task);
                        }
                    });
                } else {
                    requestCamera(null, null);
                }
            } else {
                requestCamera(null, null);
            }
        } else {
            requestCamera(null, null);
        }
    }

    public CameraAction(String iconUrl, String title) {
        super(iconUrl, title);
    }

    public CameraAction(int iconResId, String title) {
        super(iconResId, title);
    }
}
