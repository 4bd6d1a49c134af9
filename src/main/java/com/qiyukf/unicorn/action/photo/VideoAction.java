/*
 * Records a video through VideoCaptureHelper and sends it as a video message. execute starts
 * capture with encodeRequestCode(11), and onActivityResult passes code 11 results to the same
 * helper. The helper's callback reads duration and size with a MediaPlayer and then sends the
 * message. getVideoAction creates the helper lazily.
 */
package com.qiyukf.unicorn.action.photo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;

import java.io.File;

import app.ui.session.media.helper.VideoCaptureHelper;

public class VideoAction extends BaseAction {

    /**
     * Marked transient and created on first use, so getVideoAction rebuilds it whenever it is
     * null.
     */
    protected transient VideoCaptureHelper videoAction;

    /**
     * Returned by getColor when nonzero; 0 keeps the base class colour.
     */
    private int requestCode = 0;

    public VideoAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    private void initVideoAction() {
        videoAction = new VideoCaptureHelper(getFragment(),
                new VideoCaptureHelper.VideoCallback() {
                    @Override
                    public void onVideoCaptured(final File videoFile, String filePath) {
                        final MediaPlayer mp = createPlayer(videoFile);
                        // If no player could be made, duration, width and height are all sent as
                        // 0.
                        long duration = mp == null ? 0 : mp.getDuration();
                        int height = mp == null ? 0 : mp.getVideoHeight();
                        int width = mp == null ? 0 : mp.getVideoWidth();
                        if (mp != null) {
                            // The player is only needed for these three values, so it is released
                            // before the message is sent.
                            mp.release();
                        }
                        UnicornMessageBuilder.sendMessage(UnicornMessageBuilder.createVideoMessage(getSessionId(), videoFile, duration, width, height, videoFile.getName()));
                    }
                });
    }

    private VideoCaptureHelper getVideoAction() {
        if (videoAction == null) {
            initVideoAction();
        }
        return videoAction;
    }

    /**
     * Returns null when MediaPlayer.create fails or throws; the caller then treats the metadata as
     * unknown.
     */
    private MediaPlayer createPlayer(File videoFile) {
        MediaPlayer mp = null;
        try {
            mp = MediaPlayer.create(getActivity(), Uri.fromFile(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mp;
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
        if (requestCode == 11) {
            getVideoAction().handleResult(data);
        }
    }

    @Override
    public void execute() {
        // 发视频
        getVideoAction().capture(encodeRequestCode(11));
    }

    public VideoAction(String iconUrl, String title) {
        super(iconUrl, title);
    }

    public VideoAction(int iconResId, String title) {
        super(iconResId, title);
    }
}
