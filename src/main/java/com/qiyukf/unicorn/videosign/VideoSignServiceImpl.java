/*
 * Implements the ImageLoader interface, registered with AutoService, by handing each call to SDK
 * pieces. HTTP POST and GET run on a background BaseTask, and their outcomes are forwarded to the
 * caller's callback. Bitmaps come from a cache or a download, urls open through a configured
 * opener or an intent, and permissions are requested with an optional event handler step first.
 * The context field is shared state: create stores it and onRequestPermissionsResult reads it, so
 * a permission result must follow a create call.
 */
package com.qiyukf.unicorn.videosign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.u648eu9492;

import com.google.auto.service.AutoService;
import com.qiyukf.basemodule.api.Callback;
import com.qiyukf.basemodule.api.ImageLoader;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.base.message.AppContextHolder;
import com.qiyukf.unicorn.bridge.AttachmentType;
import com.qiyukf.unicorn.bridge.BitmapCallback;
import com.qiyukf.unicorn.bridge.StorageFilter;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.files.BaseTask;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.http.HttpClient;
import app.media.upload.file.AudioConfig;
import app.CollectionUtils.AttachmentType.EmojiImageLoader;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 实现了工具包中的接口
 */
@AutoService(ImageLoader.class)
public class VideoSignServiceImpl implements ImageLoader {

    /**
     * Last context given to create with a non-empty field list; a later create replaces it.
     */
    private Context context;

    @Override
    public void postRequest(final String url, final Map<String, String> header, final Callback<String> callback) {
        // Adapter that passes success content, failure codes and exceptions from HttpClient
        // unchanged to the caller's callback.
        AudioConfig<String> app = new AudioConfig<String>() {
            @Override
            public void onSuccess(String content) {
                callback.onSuccess(content);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        };
        // The blocking post runs in doInBackground of a task named "Unicorn-HTTP", off the calling
        // thread; the outcome returns only through the callback, and the task itself yields null.
        new BaseTask<Void, Void>("Unicorn-HTTP") {
            @Override
            protected Void doInBackground(Void[] params) {
                HttpClient.app.post(url, header, app);
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Same flow as postRequest, but it issues the request with HttpClient.app.get.
     */
    @Override
    public void getLength(final String url, final Map<String, String> header, final Callback<String> callback) {
        AudioConfig<String> app = new AudioConfig<String>() {
            @Override
            public void onSuccess(String content) {
                callback.onSuccess(content);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        };
        new BaseTask<Void, Void>("Unicorn-HTTP") {
            @Override
            protected Void doInBackground(Void[] params) {
                HttpClient.app.get(url, header, app);
                return null;
            }
        }.execute(new Void[0]);
    }

    @Override
    public void load(String url, final int width, final int height, final com.qiyukf.basemodule.api.BitmapCallback callback) {
        BitmapCallback c = new BitmapCallback() {
            @Override
            public void onSuccess(@u648eu9492 Bitmap bitmap) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onError(t);
            }
        };
        // On a cache hit the bitmap is delivered synchronously on the caller's thread and nothing
        // is downloaded; otherwise the download at the given width and height reports later
        // through c.
        Bitmap bitmap = EmojiImageLoader.getBitmap(url);
        if (bitmap != null) {
            c.onSuccess(bitmap);
            return;
        }
        EmojiImageLoader.download(url, width, height, c);
    }

    @Override
    public void clearCache(Context context, String url) {
        // Same opener-or-ACTION_VIEW fallback as the protocol dialog's link, but it uses the
        // context passed in.
        AttachmentType attachmentOpener = BotProductAdapter.getConfig().name;
        if (attachmentOpener != null) {
            attachmentOpener.open(context, url);
        } else {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean hasPermission(Context context) {
        // Returns true only when the config's enabled field is set, after that object has been
        // handed the context; otherwise it returns false and does nothing else.
        StorageFilter attachmentAdder = BotProductAdapter.getConfig().enabled;
        if (attachmentAdder != null) {
            attachmentAdder.onContextReady(context);
            return true;
        }
        return false;
    }

    @Override
    public void create(final Context context, final List<String> fields, final int type, final Callback<String> callback) {
        // With a null or empty field list, this returns at once with no permission prompt,
        // reporting success with "" when a callback is given.
        if (fields == null || fields.size() == 0) {
            if (callback != null) {
                callback.onSuccess("");
            }
            return;
        }
        this.context = context;
        // Converts the field names into the permission array, so fields ["a", "b"] become a
        // two-element String[] in the same order.
        final String[] permissions = fields.toArray(new String[fields.size()]);
        // The event handler step is used only when config.size and its id are both set and at
        // least one requested permission is still missing; in every other case the request starts
        // directly.
        if (BotProductAdapter.getConfig().size != null && BotProductAdapter.getConfig().size.id != null && !PermissionHelper.hasPermissions(context, permissions)) {
            // 回调
            final EventHandler handler = BotProductAdapter.getConfig().size.id.getHandler(5);
            if (handler != null) {
                // 参数
                final EventInfoKeys keys = new EventInfoKeys();
                keys.setType(type);
                keys.setFieldNames(fields);
                // The handler's start, finish and data events each lead to the same permission
                // request and pass the handler and keys on for checking and release; its error
                // event reports -1.
                handler.process(keys, context, new EventCallback() {
                    @Override
                    public void onStart() {
                        checkPermissionsThenRun(context, permissions, callback, handler, keys);
                    }

                    @Override
                    public void onFinish() {
                        checkPermissionsThenRun(context, permissions, callback, handler, keys);
                    }

                    @Override
                    public void onError() {
                        callback.onFailed(-1);
                    }

                    @Override
                    public void onData(Object data) {
                        checkPermissionsThenRun(context, permissions, callback, handler, keys);
                    }
                });
            } else {
                checkPermissionsThenRun(context, permissions, callback, null, null);
            }
        } else {
            checkPermissionsThenRun(context, permissions, callback, null, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Uses the context saved by the latest create, so the result goes to the helper for that
        // request's context.
        PermissionHelper.handlePermissionResult(context, requestCode, permissions, grantResults);
    }

    @Override
    public void cancelRequests(Set<Integer> requestId) {
        BotProductAdapter.getInstance().cancel(requestId);
    }

    @Override
    public void onStatusChanged(int type, String content) {
        // Only type 11095 is handled: the content becomes the level of an AppContextHolder, which
        // is sent as a command to the current session id; all other types are ignored.
        if (type == 11095) {
            AppContextHolder data = new AppContextHolder();
            data.setLevel(content);
            SessionHelper.sendCommand(data, SessionHelper.getSessionId());
        }
    }

    /**
     * Starts a permission request for the given permissions through the PermissionHelper bound to
     * context, which is cast to Activity, so the context passed in must be an Activity.
     */
    private void checkPermissionsThenRun(final Context context, String[] permissions, final Callback<String> callback, final EventHandler eventHandler, final EventInfoKeys eventInfoKeys) {
        PermissionHelper.getInstance((Activity) context)
                .create(permissions)
                .request(new PermissionHelper.AbortableCallback() {
                    @Override
                    public void onStart() {
                        // With no handler, or when the handler's check returns false, the
                        // request's start reports -1; when a handler passes the check, nothing is
                        // reported at this step.
                        if (eventHandler == null || !eventHandler.check(context, eventInfoKeys)) {
                            if (callback != null) {
                                callback.onFailed(-1);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The handler, if any, is released before success is reported, and success
                        // always carries an empty string.
                        if (eventHandler != null) {
                            eventHandler.release(context, eventInfoKeys);
                        }
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    }
                })
                .start();
    }
}
