package app.message.audio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.message.sdk.io.file.util.FileUtils;
import app.message.sdk.msg.model.attachment.VideoAttachment;
import app.message.sdk.msg.model.constant.MsgDirectionEnum;
import app.message.sdk.msg.model.constant.MsgStatusEnum;
import app.message.sdk.util.TimeUtil;
import app.message.ui.session.helper.AudioHelper;

import com.qiyukf.uikit.session.activity.WatchVideoActivity;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.SessionMsgKey;
import com.qiyukf.unicorn.cache.AudioConfig;
import com.qiyukf.unicorn.session.SessionHelper;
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
import com.qiyukf.unicorn.image.ImageScale;
import com.qiyukf.unicorn.widget.MessageMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoMessageViewHolder extends ChatRoom {

    private TextView sizeText;
    private TextView durationText;
    private TextView shadowView;
    VideoAttachment attachment;
    ImageScale.ImageSize isSelected;

    @Override
    protected int getContentLayoutId() {
        return R.layout.ysf_message_item_video;
    }

    @Override
    protected void findViews() {
        super.findViews();
        sizeText = (TextView) findViewById(R.id.tv_ysf_item_message_size);
        durationText = (TextView) findViewById(R.id.tv_ysf_item_message_duration);
        shadowView = (TextView) findViewById(R.id.ysf_tv_holder_video_shadow);
    }

    @Override
    protected int[] getPreviewSize() {
        VideoAttachment videoAttachment = (VideoAttachment) message.getAttachment();
        return new int[]{videoAttachment.getWidth(), videoAttachment.getHeight()};
    }

    @Override
    protected boolean onLongClick() {
        // Returning true marks the long press as handled after the menu is shown.
        showMenu(enabled);
        return true;
    }

    @Override
    protected void bindImageSize(ImageScale.ImageSize imageSize) {
        isSelected = imageSize;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        enabled.setLayoutParams(layoutParams);

        setMediaSize(imageSize.width, imageSize.height, player);
    }

    @Override
    protected void bindData() {
        super.bindData();
        attachment = (VideoAttachment) message.getAttachment();
        long duration = TimeUtil.toSeconds(attachment.getDuration());
        // A clip that rounds down to zero seconds is shown as one second, so the label never reads
        // "00:00".
        if (duration == 0) {
            duration = 1;
        }
        // Seconds below 10 get a leading zero, so 7 shows as "00:07" and 42 as "00:42".
        durationText.setText((duration < 10 ? "00:0" : "00:") + duration);
        sizeText.setText(FileTypeUtil.formatFileSize(attachment.getSize()));

        ImageScale.ImageSize imageSize = getImageSize();
        // The shadow strip is kept as wide as the preview image.
        shadowView.setWidth(imageSize.width);
    }




    @Override
    protected void onContentClick() {
        // A normal tap passes false; the menu's mute entry opens the same activity with true.
        WatchVideoActivity.start(id, message, false);
    }






    private void saveWithPermission(final EventHandler handler, final EventInfoKeys info) {
        PermissionHelper.with((Activity) id)
                .permission(AudioConfig.NO_TAG)
                .request(new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        // Once permission is granted, the handler is released before any check,
                        // even if the save then stops early.
                        if (handler != null) {
                            handler.release(id, info);
                        }
                        // Saving needs a local file, so a video with no path gets a prompt to
                        // download it first.
                        if (TextUtils.isEmpty(attachment.getPath())) {
                            MessageBuilder.showToast(R.string.ysf_first_download_video);
                            return;
                        }
                        String folder = StorageHelper.getVideoDirectory(id);

                        if (TextUtils.isEmpty(attachment.getExtension())) {
                            MessageBuilder.showToast(R.string.ysf_video_save_fail);
                            return;
                        }

                        if (MatchConfig.isEnabled()) {
                            boolean ok = MediaStoreSaver.saveVideo(id, new File(attachment.getPath()));
                            if (ok) {
                                MessageBuilder.showToastText(id.getString(R.string.ysf_video_save_success));
                            } else {
                                MessageBuilder.showToast(R.string.ysf_video_save_fail);
                            }
                        } else {
                            // The current time in milliseconds goes into the name, so repeated
                            // saves get separate files.
                            String woqu = "video_" + System.currentTimeMillis() + ".mp4";
                            // The folder is joined without a separator, so the directory string
                            // has to end with one already.
                            String fullPath = folder + woqu;
                            long savePic = FileUtils.copyFile(attachment.getPath(), fullPath);
                            // A return of -1 from copyFile means the copy failed; any other value
                            // counts as success.
                            if (savePic != -1L) {
                                // The copy has already succeeded here, so an exception only
                                // affects the media scan and the success toast.
                                try {
                                    Intent result = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);// 扫描该文件以在手机上显示
                                    result.setData(Uri.fromFile(new File(fullPath)));
                                    id.sendBroadcast(result);
                                    MessageBuilder.showToastText(id.getString(R.string.ysf_video_save_to, folder));
                                } catch (Exception e) {
                                    MessageBuilder.showToastError(R.string.ysf_picture_save_fail);
                                }
                            } else {
                                MessageBuilder.showToast(R.string.ysf_video_save_fail);
                            }
                        }
                    }

                    @Override
                    public void onDenied() {
                        // The denial toast shows only when there is no handler or when the
                        // handler's check returns false.
                        if (handler == null || !handler.check(id, info)) {
                            MessageBuilder.showToast(R.string.ysf_no_permission_save_video);
                        }
                    }
                })
                .execute();
    }

    @Override
    protected String saveThumbnail(String path) {
        VideoAttachment fileAttachment = (VideoAttachment) message.getAttachment();
        String thumbPath = fileAttachment.getFilePath();
        // The thumbnail is written to the attachment's file path at the video's own size; null
        // means it could not be saved.
        if (BitmapDecoder.saveVideoThumbnail(path, thumbPath, fileAttachment.getWidth(), fileAttachment.getHeight())) {
            return thumbPath;
        }
        return null;
    }




    private void showMenu(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        final List<String> items = new ArrayList<>();
        // A recalled message offers neither recall nor quote; the mute and save entries are always
        // added.
        if (message.getStatus() != MsgStatusEnum.recall) {
            // recall is only offered for own, delivered messages sent within the last two minutes
            if (message.getDirection() == MsgDirectionEnum.Out && message.getStatus() != MsgStatusEnum.fail
                    && System.currentTimeMillis() - message.getTime() <= 120000L) {
                items.add(id.getString(R.string.ysf_message_recall));
            }
            if (AudioHelper.canQuote(id, message.getSessionId(), message, false)) {
                items.add(id.getString(R.string.ysf_quote_reply));
            }
        }

        items.add(id.getString(R.string.ysf_mute_label));
        items.add(id.getString(R.string.ysf_save_str));
        // Only the vertical screen position is passed, along with whether the message is incoming.
        final MessageMenu menu = new MessageMenu(id, items, location[1], message.getDirection() == MsgDirectionEnum.In);
        menu.setOnItemClickListener(new MessageMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Menu entries are matched by their display text rather than by position, because
                // the list changes with the message state; the four strings must stay distinct.
                if (TextUtils.equals(id.getString(R.string.ysf_message_recall), items.get(index))) {
                    recallMessage();
                } else if (TextUtils.equals(id.getString(R.string.ysf_mute_label), items.get(index))) {
                    WatchVideoActivity.start(id, message, true);
                } else if (TextUtils.equals(id.getString(R.string.ysf_save_str), items.get(index))) {
                    saveVideo();
                } else if (TextUtils.equals(id.getString(R.string.ysf_quote_reply), items.get(index))) {
                    SessionHelper.quote(message);
                }
                menu.dismiss();
            }
        });
        menu.show(view);
    }

    private void recallMessage() {
        // A recall command goes out only when the session settings allow it; otherwise the menu
        // entry does nothing.
        if (getSessionConfig().getSettings().isEnabled()) {
            SessionMsgKey messageOption = new SessionMsgKey();
            messageOption.setLevel(String.valueOf(BotProductAdapter.getSessionHelper().getSessionNumber(message.getSessionId())));
            messageOption.setMsgId(message.getMsgId());
            SessionHelper.sendCommand(messageOption, message.getSessionId());
        }
    }

    private void saveVideo() {
        // With no event handler source configured, or the permission already held, this goes
        // straight to the permission request.
        if (BotProductAdapter.getInstance().size == null
                || BotProductAdapter.getInstance().size.id == null
                || PermissionHelper.hasPermission(id, AudioConfig.NO_TAG)) {
            saveWithPermission(null, null);
            return;
        }
        // give a registered event handler the chance to deal with the missing permission first
        final EventHandler handler = BotProductAdapter.getInstance().size.id.getEventHandler(5);
        if (handler != null) {
            List<String> fieldNames = Arrays.asList(AudioConfig.NO_TAG);
            final EventInfoKeys info = new EventInfoKeys();
            info.setType(3);
            info.setFieldNames(fieldNames);
            // onStart, onData and onFinish all call saveWithPermission with the same handler and
            // info; only onError stops with a toast.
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
