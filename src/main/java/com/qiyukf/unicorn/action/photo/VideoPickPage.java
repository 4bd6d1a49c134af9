/*
 * Action that lets the user pick a video from the action's fragment and sends it as a video
 * message for the current session. execute launches the picker with request code 10 passed through
 * encodeRequestCode. onActivityResult reacts to code 10 and hands the data to the picker: it calls
 * processResult when compression is enabled in the shared config and handleResult otherwise. The
 * picker is built lazily, and its listener reads the chosen file's duration and frame size through
 * a MediaPlayer before sending the message.
 */
package com.qiyukf.unicorn.action.photo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.module.chunksend.MessageSender;
import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;

import java.io.File;

import vendor.media.select.video.picker.VideoPicker;

public class VideoPickPage extends BaseAction {

    /**
     * transient keeps the picker out of serialization; getPicker rebuilds it whenever the field is
     * null.
     */
    private transient VideoPicker picker;
    private int requestCode = 0;

    public VideoPickPage(String title, String tip) {
        super(title, tip);
    }

    public VideoPickPage(int titleResId, int tipResId) {
        super(titleResId, tipResId);
    }

    public VideoPickPage(int titleResId, String tip) {
        super(titleResId, tip);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    // a non-zero value set here replaces the default from the base class
    @Override
    public int getColor() {
        return requestCode == 0 ? super.getColor() : requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==10){
            if (BotProductAdapter.getConfig().compressEnabled){
                getPicker().processResult(getActivity(),data);
            }else {
                getPicker().handleResult(data);
            }
        }
    }

    @Override
    public void execute() {
        getPicker().pickVideo(encodeRequestCode(10));
    }
    private VideoPicker getPicker() {
        if (picker == null) {
            initPicker();
        }
        return picker;
    }

    private void initPicker() {
        picker = new VideoPicker(getFragment(), new VideoPicker.OnVideoPickedListener() {
            @Override
            public void onVideoPicked(File file, String s) {
                // files over 50 MB are dropped when the flag is set
                if (BotProductAdapter.getConfig().compressEnabled&&file.length()>50*1024*1024){

                }else {
                    MediaPlayer player=createPlayer(file);
                    // When the file cannot be opened as media, duration, height and width all fall
                    // back to 0 and the message is still sent.
                    long duration=player==null?0:player.getDuration();
                    int height=player==null?0:player.getVideoHeight();
                    int width=player==null?0:player.getVideoWidth();
                    // The player is released right after the metadata is read, so it does not keep
                    // holding media resources.
                    if (player!=null) player.release();
                    MessageSender.sendMessage(UnicornMessageBuilder.createVideoMessage(getSessionId(),file,duration,width,height,file.getName()));
                }
            }
        });
    }

    private MediaPlayer createPlayer(File videoFile) {
        MediaPlayer player = null;
        try {
            player = MediaPlayer.create(getActivity(), Uri.fromFile(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }
}
