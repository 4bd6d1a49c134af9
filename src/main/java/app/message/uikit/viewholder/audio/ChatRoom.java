/*
 * Binds a message carrying a file attachment to a thumbnail view, a progress text and a cover
 * image. setupBody looks the three views up first, then setupContent picks a thumbnail source and
 * calls updateStatus to show or hide the failure and progress views. loadImage sizes the thumbnail
 * from getImageSize before drawing into it. Subclasses supply the local thumbnail path, the source
 * bounds and how the computed size is applied.
 */
package app.message.uikit.viewholder.audio;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.message.audio.MsgViewHolderBase;
import app.message.sdk.msg.model.attachment.ImageAttachment;
import app.media.upload.file.chat.attachment.Call;
import app.im.session.sdk.msg.constant.AttachStatusEnum;
import app.im.sdk.msg.model.constant.MsgStatus;
import com.qiyukf.uikit.common.ui.imageview.MsgThumbImageView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8640u8b77u80a5u7bb4u60bd$u5657u8db1u657cu640du54f3;
import com.qiyukf.unicorn.files.ScreenUtils;

public abstract class ChatRoom extends MsgViewHolderBase {

    protected MsgThumbImageView player;
    protected TextView enabled;
    protected ImageView ready;

    private int getLoadingPlaceholder() {
        return R.drawable.ysf_image_placeholder_loading;
    }

    private int getImageBackground() {
        return R.drawable.ysf_ic_img_msg_back;
    }

    private int getCoverBackground() {
        return R.drawable.ysf_back_img_msg;
    }


    @Override
    protected void setupBody() {
        player = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        enabled = (TextView) findViewById(R.id.message_item_thumb_progress_text);
        ready = (ImageView) findViewById(R.id.message_item_thumb_cover);

        // Gives the thumbnail a software layer instead of a hardware one.
        player.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void setupContent() {
        ready.setImageResource(getCoverBackground());

        Call attachment = (Call) setLevel.getAttachment();
        String path = attachment.getExistingFilePath();
        String thumbUrl = attachment.getFileUrl();
        // The remote file URL wins over a local path, so an existing local file is only used when
        // no URL is present.
        if (!TextUtils.isEmpty(thumbUrl)) {
            loadImage(thumbUrl);
        } else if (!TextUtils.isEmpty(path)) {
            loadImage(getThumbPath(path));
        } else {
            loadImage(null);
            // A download is only requested while the status is transferred or def, so a failed or
            // already transferring attachment is not requested again here.
            if (setLevel.getDownloadStatus() == AttachStatusEnum.transferred
                    || setLevel.getDownloadStatus() == AttachStatusEnum.def) {
                requestDownload();
            }
        }

        // Runs after the image is chosen, reading the same attachment fields again to set the
        // indicator views.
        updateStatus();
    }

    private void updateStatus() {
        // 消息状态
        Call attachment = (Call) setLevel.getAttachment();
        String path = attachment.getExistingFilePath();
        String thumbUrl = attachment.getFileUrl();
        // The `position` view is only touched when the attachment has neither a path nor a URL;
        // otherwise its visibility stays as it was before this call.
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(thumbUrl)) {
            if ((setLevel.getDownloadStatus() == AttachStatusEnum.fail)
                    || (setLevel.getStatus() == MsgStatus.fail)) {
                position.setVisibility(View.VISIBLE);
            } else {
                position.setVisibility(View.GONE);
            }
        }

        if ((setLevel.getStatus() == MsgStatus.sending)
                || (setLevel.getDownloadStatus() == AttachStatusEnum.transferring)) {
            // Progress is shown while the message is sending or its attachment is transferring;
            // the text comes from the callback's progress for this message, formatted by a helper.
            setIntroduce.setVisibility(View.VISIBLE);
            enabled.setVisibility(View.VISIBLE);
            enabled.setText(u8640u8b77u80a5u7bb4u60bd$u5657u8db1u657cu640du54f3.鼾觛项塘灅荩钭蘸烞愯堣(getCallback()
                    .getProgress(setLevel)));
        } else {
            // gone
            enabled.setVisibility(View.GONE);
        }
    }

    private void loadImage(String data) {
        com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 defaultSize = getImageSize();

        // The view's size is set before any image is drawn, so the placeholder and the final image
        // occupy the same box.
        setViewSize(defaultSize.鼾觛项塘灅荩钭蘸烞愯堣, defaultSize.婡锉窦, player);
        setThumbSize(defaultSize);

        if (data != null) {
            // For an ImageAttachment the file at `data` is decoded into a bitmap on the calling
            // thread; other attachments pass the string itself.
            if (setLevel.getAttachment() instanceof ImageAttachment) {
                player.鼾觛项塘灅荩钭蘸烞愯堣(BitmapFactory.decodeFile(data), defaultSize.鼾觛项塘灅荩钭蘸烞愯堣, defaultSize.婡锉窦,
                        getImageBackground());
            } else {
                player.婡锉窦(data, defaultSize.鼾觛项塘灅荩钭蘸烞愯堣, defaultSize.婡锉窦,
                        getImageBackground());
            }
        } else {
            // A null source draws the loading placeholder at the same size.
            player.溌錌婳儷藔堫滷鯺钠繰霐冔(getLoadingPlaceholder(), defaultSize.鼾觛项塘灅荩钭蘸烞愯堣, defaultSize.婡锉窦,
                    getImageBackground());
        }
    }

    protected abstract String getThumbPath(String path);

    /**
     * Index 0 is read alongside the max width and index 1 alongside the max height.
     */
    protected abstract int[] getSize();

    protected com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 getImageSize() {
        int[] bounds = getSize();
        // A null array or any non-positive entry falls through to the square fallback.
        if (bounds != null && bounds[0] > 0 && bounds[1] > 0) {
            return com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.孎鉆衚攏藽讶(bounds[0], bounds[1], getMaxWidth(), getMaxHeight());
        } else {
            // Example: a max width of 280 px and a max height of 256 px give a 268 x 268 square.
            int size = (getMaxWidth() + getMaxHeight()) / 2;
            return new com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2(size, size);
        }
    }

    protected abstract void setThumbSize(com.qiyukf.unicorn.u863au55bcu5f63u4f6du5ca0.u8034u9c55.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 size);

    // 图片尺寸限定
    public static int getMaxWidth() {
        // 140 dp converted to pixels, so the value depends on screen density.
        return ScreenUtils.dpToPx(140.0F);
    }

    public static int getMaxHeight() {
        // 23.75% of the screen width, truncated; a 1080 px wide screen gives 256.
        return (int) (ScreenUtils.getScreenWidth() * 0.2375);
    }

    /**
     * Both margins default to zero.
     */
    protected int getMarginLeft() {
        return 0;
    }

    protected int getMarginRight() {
        return 0;
    }
}
