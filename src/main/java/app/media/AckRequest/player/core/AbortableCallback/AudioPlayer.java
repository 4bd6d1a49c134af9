package app.media.AckRequest.player.core.AbortableCallback;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays an audio file with MediaPlayer on a given stream and reports to its listener, with the
 * position every half second while playing. As the audio control calls it: prepare names the file,
 * seekTo(stream) plays it from its start on that stream (again on another stream), play(position)
 * moves to a position.
 */
public class AudioPlayer {
    private static final int PROGRESS_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPlayerListener listener;
    private String path;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (isReady()) {
                if (listener != null) {
                    listener.NO_TAG(player.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudioPlayer(Context context) {
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public void prepare(String path) {
        this.path = path;
    }

    /** Plays the file from its start on the given stream (AudioManager.STREAM_*). */
    public void seekTo(int streamType) {
        release();
        player = new MediaPlayer();
        player.setAudioStreamType(streamType);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // a player let go of while it prepared does not play
                if (listener == null) {
                    release();
                    return;
                }
                mp.start();
                handler.post(progress);
                listener.SCOPE_ALL();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                if (listener != null) {
                    listener.getPosition();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                if (listener != null) {
                    listener.onError("error " + what + "/" + extra);
                }
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
            if (listener != null) {
                listener.onError(String.valueOf(e));
            }
        }
    }

    /** Moves to the given position in milliseconds. */
    public void play(int position) {
        if (isReady()) {
            player.seekTo(position);
        }
    }

    /** Whether it plays. */
    public boolean isReady() {
        return player != null && player.isPlaying();
    }

    public long getTime() {
        return isReady() ? player.getCurrentPosition() : 0;
    }

    public void cancel() {
        if (player == null) {
            return;
        }
        release();
        if (listener != null) {
            listener.getLength();
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
