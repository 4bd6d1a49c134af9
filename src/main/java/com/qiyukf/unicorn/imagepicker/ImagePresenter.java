/*
 * Starts camera capture or image picking for a host Activity and forwards processed results to an
 * ImageCallback. The two public start methods may first run a configured EventHandler when
 * permissions are missing. Whichever of its onStart, onData or onFinish fires then continues into
 * takePhoto or pickPhoto. Those request permissions through PermissionHelper and, on finish,
 * launch PickImageActivity with a new temporary jpg path. The result handlers pass the returned
 * Intent to ChatRoom and relay its onImageReady arguments unchanged. Every public method does
 * nothing while activity or callback is null.
 */
package com.qiyukf.unicorn.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.qiyukf.uikit.session.activity.PickImageActivity;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.chattheme.AudioConfig;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.ui.util.file.FileConfig;
import app.api.media.picker.media.ChatRoom;

public class ImagePresenter {
  /**
   * Both fields are set only in the constructor; each public entry point checks them for null
   * before doing anything.
   */
  private Activity activity;
  private ImageCallback callback;

  public interface ImageCallback {
    /**
     * Receives the file, path string and flag exactly as ChatRoom.ResultCallback reported them.
     */
    void onImageReady(File file, String resultPath, boolean crossPlatform);
  }

  public ImagePresenter(Activity activity, ImageCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  /**
   * session and keys are null when no handler took part; they are then skipped in both callbacks.
   */
  private void takePhoto(int requestCode, final EventHandler session, final EventInfoKeys keys) {
    PermissionHelper.getInstance(this.activity).create(AudioConfig.cameraPermissions)
            .request(new PermissionHelper.AbortableCallback() {
              @Override
              public void onStart() {
                // The camera toast shows when there is no session or when the session's check
                // fails for these keys.
                if (session == null || !session.check(activity, keys)) {
                  MessageBuilder.showToast(R.string.ysf_no_permission_camera);
                }
              }

              @Override
              public void onFinish() {
                if (session != null) {
                  // When a session exists, it is released before the picker opens.
                  session.release(activity, keys);
                }
                // Each launch gets its own temporary path from createTempImagePath.
                PickImageActivity.launch(activity, requestCode, 2, createTempImagePath(), true, 1, false, false, 0, 0);
              }
            }).start();
  }

  /**
   * Follows the same flow as takePhoto, but uses image permissions, the photo toast and different
   * launch arguments.
   */
  private void pickPhoto(int requestCode, final EventHandler session, final EventInfoKeys keys) {
    PermissionHelper.getInstance(this.activity).create(AudioConfig.imagePermissions)
            .request(new PermissionHelper.AbortableCallback() {
              @Override
              public void onStart() {
                if (session == null || !session.check(activity, keys)) {
                  MessageBuilder.showToast(R.string.ysf_no_permission_photo);
                }
              }

              @Override
              public void onFinish() {
                if (session != null) {
                  session.release(activity, keys);
                }
                PickImageActivity.launch(activity, requestCode, 1, createTempImagePath(), true, 9, false, false, 0, 0);
              }
            }).start();
  }

  /**
   * Builds a random file name ending in ".jpg" inside temporary storage, new on every call.
   */
  private String createTempImagePath() {
    return StorageHelper.createFilePath(FileConfig.randomName() + ".jpg", StorageOptions.TYPE_TEMP);
  }

  /**
   * Uses fixed type 6, whereas handleImageResult takes its type from the caller; a null Intent is
   * ignored.
   */
  public void handleCropResult(Intent data) {
    if (activity != null && callback != null && data != null) {
      ChatRoom.handleResult(this.activity, data, 6, new ChatRoom.ResultCallback() {
        @Override
        public void onImageReady(File uploadInfo, String model, boolean localFile) {
          if (callback != null) {
            callback.onImageReady(uploadInfo, model, localFile);
          }
        }
      });
    }
  }

  /**
   * Unlike handleCropResult, this does not null-check data, and it forwards requestCode to
   * ChatRoom.handleCrop.
   */
  public void handleCropResultForRequest(Intent data, int requestCode) {
    if (activity != null && callback != null) {
      ChatRoom.handleCrop(this.activity, data, 6, requestCode, new ChatRoom.ResultCallback() {
        @Override
        public void onImageReady(File file, String localPath, boolean isCrop) {
          if (callback == null) {
            return;
          }
          callback.onImageReady(file, localPath, isCrop);
        }
      });
    }
  }

  /**
   * The handler path runs only when config size and size.id are non-null and camera permissions
   * are not yet granted. For example, if permissions are already granted, the code goes straight
   * to takePhoto(requestCode, null, null).
   */
  public void startCameraCapture(int requestCode) {
    if (activity != null && callback != null) {
      if (BotProductAdapter.getConfig().size != null && BotProductAdapter.getConfig().size.id != null && !PermissionHelper.hasPermissions(this.activity, AudioConfig.cameraPermissions)) {
        // If getHandler(5) returns null, the else branch falls back to the direct takePhoto call.
        final EventHandler session = BotProductAdapter.getConfig().size.id.getHandler(5);
        if (session != null) {
          List<String> fieldNames = Arrays.asList(AudioConfig.cameraPermissions);
          final EventInfoKeys keys = new EventInfoKeys();

          // keys carry type 7 and the camera permission names for the handler to process.
          keys.setType(7);
          keys.setFieldNames(fieldNames);
          // onStart, onData and onFinish all continue into takePhoto with this session and keys;
          // onError only shows a toast and launches nothing.
          session.process(keys, this.activity, new EventCallback() {

            @Override
            public void onStart() {
              takePhoto(requestCode, session, keys);
            }

            @Override
            public void onData(Object data) {
              takePhoto(requestCode, session, keys);
            }

            @Override
            public void onError() {
              MessageBuilder.showToast(R.string.ysf_no_permission_camera);
            }

            @Override
            public void onFinish() {
              takePhoto(requestCode, session, keys);
            }
          });
        } else {
          takePhoto(requestCode, null, null);
        }
      } else {
        takePhoto(requestCode, null, null);
      }
    }
  }

  /**
   * With useSystemPicker set, the permission flow and PickImageActivity are bypassed entirely, and
   * the result arrives through the Activity's own result with this requestCode.
   */
  public void startPhotoPick(int requestCode) {
    if (activity != null && callback != null) {
      if (BotProductAdapter.getConfig().useSystemPicker) {
        Intent innerIntent = new Intent("android.intent.action.GET_CONTENT");

        innerIntent.addCategory("android.intent.category.OPENABLE");
        innerIntent.setType("image/*");
        Intent wrapperIntent = new Intent("android.intent.action.CHOOSER");
        wrapperIntent.putExtra("android.intent.extra.INTENT", innerIntent);

        this.activity.startActivityForResult(wrapperIntent, requestCode);
        // Returning here keeps the built-in picker from also launching.
        return;
      }
      // Uses the same gating as startCameraCapture, but checks image permissions instead.
      if (BotProductAdapter.getConfig().size != null && BotProductAdapter.getConfig().size.id != null && !PermissionHelper.hasPermissions(this.activity, AudioConfig.imagePermissions)) {
        final EventHandler session = BotProductAdapter.getConfig().size.id.getHandler(5);

        if (session != null) {
          List<String> fieldNames = Arrays.asList(AudioConfig.imagePermissions);
          final EventInfoKeys keys = new EventInfoKeys();

          // keys carry type 6 and the image permission names.
          keys.setType(6);
          keys.setFieldNames(fieldNames);
          session.process(keys, this.activity, new EventCallback() {
            @Override
            public void onStart() {
              pickPhoto(requestCode, session, keys);
            }

            @Override
            public void onData(Object data) {
              pickPhoto(requestCode, session, keys);
            }

            @Override
            public void onError() {
              // As in startCameraCapture, only the error callback stops the flow without launching
              // the picker.
              MessageBuilder.showToast(R.string.ysf_no_permission_photo);
            }

            @Override
            public void onFinish() {
              pickPhoto(requestCode, session, keys);
            }
          });
        } else {
          pickPhoto(requestCode, null, null);
        }
      } else {
        pickPhoto(requestCode, null, null);
      }
    }
  }

  /**
   * Passes the caller's type straight to ChatRoom.handleResult; a null Intent is ignored.
   */
  public void handleImageResult(Intent data, int type) {
    if (activity != null && callback != null && data != null) {
      ChatRoom.handleResult(this.activity, data, type, new ChatRoom.ResultCallback() {
        @Override
        public void onImageReady(File uploadInfo, String localPath, boolean uri) {
          if (callback == null) {
            return;
          }
          callback.onImageReady(uploadInfo, localPath, uri);
        }
      });
    }
  }
}
