/*
 * Lets the user pick an image and sends it as a file message. When the system picker is
 * configured, execute opens a content chooser directly. Otherwise it runs a permission request,
 * sometimes after a configured event handler, and that request opens PickImageActivity.
 * onActivityResult handles request code 4 by giving the result to Model. Model either handles it
 * at once or starts a second activity with encoded code 6. Both routes end in the shared callback
 * field.
 */
package com.qiyukf.unicorn.action.photo.album;

import android.content.Intent;

import com.qiyukf.uikit.session.activity.PickImageActivity;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.action.photo.BaseAction;
import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;
import com.qiyukf.unicorn.chattheme.AudioConfig;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.CollectionUtils.Callbacks.Internal.Callbacks.Model;
import app.ui.util.file.FileConfig;

public class AbortableCallback extends BaseAction {

    public AbortableCallback(int text, int icon) {
        super(text, icon);
    }

    public AbortableCallback(String text, String icon) {
        super(text, icon);
    }

    public AbortableCallback(int text, String icon) {
        super(text, icon);
    }

    // 0 keeps the type of the base action
    int introduce = 0;

    public void setIntroduce(int introduce) {
        this.introduce = introduce;
    }

    @Override
    public int getType() {
        return introduce != 0 ? introduce :super.getType();
    }

    /**
     * Both paths out of execute funnel through here with the same encoded request code 4. onStart
     * shows the no-permission toast when there is no handler or the handler's check fails.
     * onFinish first releases the handler with the same keys, then opens PickImageActivity with a
     * fresh temp path.
     */
    private void requestPermission(EventHandler finalHandler, EventInfoKeys keys) {
        final int requestCode = encodeRequestCode(4);
        PermissionHelper.getInstance(getActivity()).create(AudioConfig.imagePermissions).request(new PermissionHelper.AbortableCallback() {
            @Override
            public void onStart() {
                if (finalHandler != null) {
                    if (!finalHandler.check(getFragment().getContext(), keys)) {
                        MessageBuilder.showToast(R.string.ysf_no_permission_photo);
                    }
                } else {
                    MessageBuilder.showToast(R.string.ysf_no_permission_photo);
                }
            }

            @Override
            public void onFinish() {
                if (finalHandler != null) {
                    finalHandler.release(getFragment().getContext(), keys);
                }
                PickImageActivity.start(getFragment(), requestCode, 1, getTempPath(), true, 9, false, false, 0, 0);
            }
        }).start();
    }

    /**
     * Builds a .jpg file name from FileConfig.randomName() and places it in temporary storage. It
     * is computed anew on every call.
     */
    private String getTempPath() {
        String fileName = FileConfig.randomName() + ".jpg";
        return StorageHelper.createFilePath(fileName, StorageOptions.TYPE_TEMP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored here.
        if (requestCode == 4) {
            // The flag is read again rather than remembered from execute, so this branch follows
            // whatever the config says at result time.
            if (BotProductAdapter.getConfig().useSystemPicker) {
                Model.handleResult(getActivity(), data, callback);
            } else {
                // The follow-up activity gets its own encoded code 6, and its outcome reaches the
                // same callback as the direct path.
                final int realRequestCode = encodeRequestCode(6);
                Model.startForResult(getFragment(), data, realRequestCode, callback);
            }
        }
    }

    @Override
    public void execute() {
        // The system chooser path asks for no storage permission and never touches the event
        // handler.
        if (BotProductAdapter.getConfig().useSystemPicker) {
            final int requestCode = encodeRequestCode(4);
            Intent input = new Intent(Intent.ACTION_GET_CONTENT);
            input.addCategory(Intent.CATEGORY_OPENABLE);
            input.setType("image/*");

            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INTENT, input);
            getFragment().startActivityForResult(chooser, requestCode);
        } else if (BotProductAdapter.getConfig().size == null || BotProductAdapter.getConfig().size.id == null
                || PermissionHelper.hasPermissions(getFragment().getContext(), AudioConfig.imagePermissions)) {
            // Taken when no handler source is configured (size or size.id is null) or the image
            // permissions are already granted.
            requestPermission(null, null);
        } else {
            // Handler type 5 is looked up each time. A null result falls back to a plain
            // permission request below.
            final EventHandler finalHandler = BotProductAdapter.getConfig().size.id.getHandler(5);
            if (finalHandler != null) {
                final List<String> list = Arrays.asList(AudioConfig.imagePermissions);
                // The same keys object, typed 6 and listing the image permission names, is later
                // passed to check and release inside requestPermission.
                final EventInfoKeys keys = new EventInfoKeys();
                keys.setType(6);
                keys.setFieldNames(list);
                // onStart, onData and onFinish each start a permission request, so a handler that
                // fires several of them starts several requests. onError only shows the toast.
                finalHandler.process(keys, getFragment().getContext(), new EventCallback() {
                    @Override public void onStart() {
                        requestPermission(finalHandler, keys);
                    }
                    @Override
                    public void onData(Object data) {
                        requestPermission(finalHandler, keys);
                    }
                    @Override
                    public void onError() {
                        MessageBuilder.showToast(R.string.ysf_no_permission_photo);
                    }
                    @Override
                    public void onFinish() {
                        requestPermission(finalHandler, keys);
                    }
                });
            } else {
                requestPermission(null, null);
            }
        }
    }

    /**
     * Shared by the system-picker and follow-up-activity result paths. A cancel, an error message
     * or a missing file sends nothing.
     */
    private Model.AbortableCallback callback = new Model.AbortableCallback() {
        @Override
        public void release(File file, String errorMessage, boolean canceled) {
            // A successful result sends a message built from the returned file.
            if (canceled || errorMessage != null || file == null) {
                return;
            }
            UnicornMessageBuilder.sendMessage(createFileMessage(file));
        }
    };
}
