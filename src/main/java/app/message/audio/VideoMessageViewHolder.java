/*
 * Shows a video message in a chat list and handles what the user can do with it. setupBody finds
 * the size, duration and shadow text views, and setupContent fills them from the message
 * attachment, so setupContent must run after setupBody. A tap opens WatchVideoActivity. A long
 * press builds a menu whose entries lead to recall, quote, a second WatchVideoActivity launch or
 * saving. Saving goes through saveVideo, which may first hand control to a registered event
 * handler; saveWithPermission then requests storage permissions and writes the file through
 * MediaStoreSaver or by copying it into the video directory.
 */
package app.message.audio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.im.session.storage.file.copy.FileCopier;
import app.media.upload.file.chat.attachment.AvatarCache;
import app.im.sdk.msg.model.constant.Direction;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.session.util.TimeUtil;
import app.message.ui.session.helper.AudioHelper;
import app.message.uikit.viewholder.audio.ChatRoom;

import com.qiyukf.uikit.session.activity.WatchVideoActivity;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.SessionMsgKey;
import com.qiyukf.unicorn.chattheme.AudioConfig;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;
import com.qiyukf.unicorn.files.MatchConfig;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.files.media.MediaStoreSaver;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.filetype.FileTypeUtil;
import com.qiyukf.unicorn.image.BitmapDecoder;
import com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;
import com.qiyukf.unicorn.widget.MessageMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class VideoMessageViewHolder extends ChatRoom {

    private TextView sizeText;
    private TextView durationText;
    private TextView shadowView;
    /**
     * Set in setupContent and read later by saveWithPermission, so saving assumes the content has
     * already been bound.
     */
    AvatarCache attachment;
    /**
     * Holds the last image-size object passed to setThumbSize.
     */
    u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 isSelected;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.ysf_message_item_video;
    }

    @Override
    protected void setupBody() {
        super.setupBody();
        sizeText = (TextView) findViewById(R.id.tv_ysf_item_message_size);
        durationText = (TextView) findViewById(R.id.tv_ysf_item_message_duration);
        shadowView = (TextView) findViewById(R.id.ysf_tv_holder_video_shadow);
    }

    @Override
    protected int[] getSize() {
        // The cast assumes the message attachment is an AvatarCache; any other attachment type
        // throws ClassCastException here.
        AvatarCache videoAttachment = (AvatarCache) setLevel.getAttachment();
        return new int[]{videoAttachment.getWidth(), videoAttachment.getHeight()};
    }

    @Override
    protected void onLongPress() {
        // The menu is anchored to the enabled view, so its on-screen position decides where the
        // menu appears.
        showMenu(enabled);
    }

    @Override
    protected void setThumbSize(u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 imageSize) {
        // The object is kept before the layout changes so later code can read the size that was
        // applied.
        isSelected = imageSize;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Wrap-content size with vertical centring lets the enabled view keep its natural size
        // inside the FrameLayout.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        enabled.setLayoutParams(layoutParams);

        setViewSize(imageSize.鼾觛项塘灅荩钭蘸烞愯堣, imageSize.婡锉窦, player);
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        attachment = (AvatarCache) setLevel.getAttachment();
        // A duration that rounds to zero seconds is raised to one, so a very short clip shows
        // 00:01 instead of 00:00.
        long duration = TimeUtil.toSeconds(attachment.setPath());
        if (duration == 0) {
            duration = 1;
        }
        // Minutes and seconds are zero-padded to two digits; for example, 125 seconds gives 125 /
        // 60 = 2 and 125 % 60 = 5, which shows as "02:05".
        durationText.setText(String.format(Locale.US, "%02d:%02d", duration / 60, duration % 60));
        sizeText.setText(FileTypeUtil.formatFileSize(attachment.getSizeBytes()));

        u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 imageSize = getImageSize();
        // The shadow view takes its width from the same field that setThumbSize passes first to
        // setViewSize, so the shadow matches the displayed thumbnail.
        shadowView.setWidth(imageSize.鼾觛项塘灅荩钭蘸烞愯堣);
    }




    @Override
    protected void onContentClick() {
        // The last argument is false here; the mute menu entry calls the same method with true.
        WatchVideoActivity.start(id, setLevel, false);
    }






    /**
     * Both null arguments are accepted: with no handler, nothing is released, and the
     * missing-permission toast is shown when the request starts.
     */
    private void saveWithPermission(final EventHandler handler, final EventInfoKeys info) {
        PermissionHelper.getInstance((Activity) id)
                .create(AudioConfig.storagePermissions)
                .request(new PermissionHelper.AbortableCallback() {
                    @Override
                    public void onFinish() {
                        // A handler given by saveVideo is released once the permission flow
                        // finishes, before the save is attempted.
                        if (handler != null) {
                            handler.release(id, info);
                        }
                        // The video must already be downloaded to a local path; if not, the user
                        // is asked to download it first.
                        if (TextUtils.isEmpty(attachment.getExistingFilePath())) {
                            MessageBuilder.showToast(R.string.ysf_first_download_video);
                            return;
                        }
                        String folder = StorageHelper.getVideoDirectory(id);

                        if (TextUtils.isEmpty(attachment.getExtension())) {
                            MessageBuilder.showToast(R.string.ysf_video_save_fail);
                            return;
                        }

                        // When MatchConfig.SCOPE_ALL() is true, the file goes through
                        // MediaStoreSaver, and the folder computed above is not used.
                        if (MatchConfig.SCOPE_ALL()) {
                            boolean ok = MediaStoreSaver.saveVideo(id, new File(attachment.getExistingFilePath()));
                            if (ok) {
                                MessageBuilder.showToast(id.getString(R.string.ysf_video_save_success));
                            } else {
                                MessageBuilder.showToast(R.string.ysf_video_save_fail);
                            }
                        } else {
                            // The name is made unique by the current time in milliseconds and is
                            // appended straight onto the folder string, with no separator added.
                            String woqu = "video_" + System.currentTimeMillis() + ".mp4";
                            String fullPath = folder + woqu;
                            long savePic = FileCopier.isExist(attachment.getExistingFilePath(), fullPath);
                            // A return of -1 from the copy means the copy failed; any other value
                            // counts as success.
                            if (savePic != -1L) {
                                try {
                                    Intent result = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);// 扫描该文件以在手机上显示
                                    result.setData(Uri.fromFile(new File(fullPath)));
                                    id.sendBroadcast(result);
                                    MessageBuilder.showToast(id.getString(R.string.ysf_video_save_to, folder));
                                } catch (Exception e) {
                                    MessageBuilder.showToast(R.string.ysf_picture_save_fail);
                                }
                            } else {
                                MessageBuilder.showToast(R.string.ysf_video_save_fail);
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        // The toast appears unless a handler is present and its check reports that
                        // permission is in place for this request.
                        if (handler == null || !handler.check(id, info)) {
                            MessageBuilder.showToast(R.string.ysf_no_permission_save_video);
                        }
                    }
                })
                .start();
    }

    @Override
    protected String getThumbPath(String path) {
        // The thumbnail's target path and dimensions come from the message attachment, not from
        // the path argument, which is only the source video.
        AvatarCache fileAttachment = (AvatarCache) setLevel.getAttachment();
        String thumbPath = fileAttachment.getThumbPath();
        // The thumbnail is written to the attachment's thumbnail path at the video's own size; null
        // means it could not be saved.
        if (BitmapDecoder.saveVideoThumbnail(path, thumbPath, fileAttachment.getWidth(), fileAttachment.getHeight())) {
            return thumbPath;
        }
        return null;
    }




    /**
     * Items are matched back to actions by their label text, not by position, so optional entries
     * can be left out without shifting the handlers.
     */
    private void showMenu(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        final List<String> items = new ArrayList<>();
        // Recall and quote are offered only for messages that have not already been recalled; the
        // mute and save entries are always present.
        if (setLevel.getStatus() != MsgStatus.recall) {
            // recall is only offered for own, delivered messages sent within the last two minutes
            if (setLevel.getDirect() == Direction.Out && setLevel.getStatus() != MsgStatus.fail
                    && System.currentTimeMillis() - setLevel.getTime() <= 120000L) {
                items.add(id.getString(R.string.ysf_message_recall));
            }
            if (AudioHelper.canQuote(id, setLevel.getSessionId(), setLevel, false)) {
                items.add(id.getString(R.string.ysf_quote_reply));
            }
        }

        items.add(id.getString(R.string.ysf_mute_label));
        items.add(id.getString(R.string.ysf_save_str));
        // The vertical screen coordinate of the anchor places the menu, and the last argument
        // tells it whether the message is incoming.
        final MessageMenu menu = new MessageMenu(id, items, location[1], setLevel.getDirect() == Direction.In);
        menu.setOnItemClickListener(new MessageMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (TextUtils.equals(id.getString(R.string.ysf_message_recall), items.get(index))) {
                    recallMessage();
                } else if (TextUtils.equals(id.getString(R.string.ysf_mute_label), items.get(index))) {
                    WatchVideoActivity.start(id, setLevel, true);
                } else if (TextUtils.equals(id.getString(R.string.ysf_save_str), items.get(index))) {
                    saveVideo();
                } else if (TextUtils.equals(id.getString(R.string.ysf_quote_reply), items.get(index))) {
                    SessionHelper.quote(setLevel);
                }
                // The menu is dismissed after any item, including a label that matches none of the
                // branches.
                menu.dismiss();
            }
        });
        menu.show(view);
    }

    private void recallMessage() {
        // Recall only proceeds when the session settings enable it; otherwise the menu choice does
        // nothing.
        if (getSessionConfig().getSettings().isEnabled()) {
            SessionMsgKey messageOption = new SessionMsgKey();
            // The command carries the session time from BotProductAdapter and the message UUID,
            // sent to the message's own session.
            messageOption.setLevel(String.valueOf(BotProductAdapter.getInstance().getSessionTime(setLevel.getSessionId())));
            messageOption.setName(setLevel.getUuid());
            SessionHelper.sendCommand(messageOption, setLevel.getSessionId());
        }
    }

    private void saveVideo() {
        // The save goes straight to the permission flow when no event handler can be configured or
        // the storage permissions are already granted.
        if (BotProductAdapter.getConfig().size == null
                || BotProductAdapter.getConfig().size.id == null
                || PermissionHelper.hasPermissions(id, AudioConfig.storagePermissions)) {
            saveWithPermission(null, null);
            return;
        }
        // give a registered event handler the chance to deal with the missing permission first
        final EventHandler handler = BotProductAdapter.getConfig().size.id.getHandler(5);
        // With no handler registered under key 5, saving falls back to the plain permission flow.
        if (handler != null) {
            List<String> fieldNames = Arrays.asList(AudioConfig.storagePermissions);
            final EventInfoKeys info = new EventInfoKeys();
            // The info sent to the handler has type 3 and lists the storage permission names it is
            // asked to deal with.
            info.setType(3);
            info.setFieldNames(fieldNames);
            handler.process(info, id, new EventCallback() {
                @Override
                public void onStart() {
                    saveWithPermission(handler, info);
                }

                @Override
                public void onData(Object data) {
                    saveWithPermission(handler, info);
                }

                @Override
                public void onError() {
                    // On error, only the no-permission toast is shown and nothing is saved.
                    MessageBuilder.showToast(R.string.ysf_no_permission_save_video);
                }

                @Override
                public void onFinish() {
                    saveWithPermission(handler, info);
                }
            });
        } else {
            saveWithPermission(null, null);
        }
    }
}
