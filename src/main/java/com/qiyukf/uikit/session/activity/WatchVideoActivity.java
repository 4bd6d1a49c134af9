package com.qiyukf.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;

import app.media.upload.file.chat.attachment.Call;

/**
 * Plays a video message's file; opened muted, it plays without sound.
 */
public class WatchVideoActivity extends Activity {
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_MUTE = "mute";

    public static void start(Context context, Message2 message, boolean mute) {
        context.startActivity(new Intent(context, WatchVideoActivity.class)
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_MUTE, mute));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_watch_video_activity);
        Message2 message = (Message2) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        boolean mute = getIntent().getBooleanExtra(EXTRA_MUTE, false);
        VideoView video = findViewById(R.id.ysf_watch_video_view);
        video.setOnPreparedListener(player -> {
            if (mute) {
                player.setVolume(0f, 0f);
            }
        });
        video.setVideoPath(((Call) message.getAttachment()).getExistingFilePath());
        video.start();
    }
}
