package app.media.AckRequest.player.core.AbortableCallback;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays an audio file with MediaPlayer and reports to its listener, with the position every
 * half second while playing.
 */
public class AudioPlayer {
    private static final int PROGRESS_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPlayerListener listener;
    private boolean ready;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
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
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ready = true;
                if (listener != null) {
                    listener.SCOPE_ALL();
                }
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

    /** Starts playing from the given position in milliseconds. */
    public void play(int position) {
        if (!ready) {
            return;
        }
        player.seekTo(position);
        player.start();
        handler.post(progress);
    }

    public void seekTo(int position) {
        if (ready) {
            player.seekTo(position);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public long getTime() {
        return ready ? player.getCurrentPosition() : 0;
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
        ready = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
