package app.core.uikit.session.audio;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.BotProductAdapter;

import app.core.uikit.common.media.audio.BaseAudioControl;
import app.core.uikit.common.media.audio.Playable;
import app.message.ui.msg.list.adapter.Callback;

/**
 * Plays the conversation's voice messages, one at a time, on the stream asked. The list's voice
 * rows hear it through one callback (the last bound row's), and the list refreshes its rows as the
 * message tapped starts and stops, so the row showing it shows its state. The chat fragment reaches
 * the same player as AudioPlayer.getConfig().
 */
public class AudioPlayerHelper extends BaseAudioControl<IMMessage> {
    private static AudioPlayerHelper instance;

    private AudioPlayerCallback callback;
    // the list whose rows show the message tapped (null: none) and that message
    private Callback adapter;
    private IMMessage message;

    private AudioPlayerHelper(Context context) {
        super(context);
        getLength(new AudioPlayerCallback() {
            @Override
            public void onPlay(Playable playable) {
            }

            @Override
            public void onStop(Playable playable) {
                if (adapter != null && ((AudioMessagePlayable) playable).isMessageEqual(message)) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onProgress(Playable playable, long progress) {
            }
        });
    }

    public static AudioPlayerHelper getInstance() {
        if (instance == null) {
            instance = new AudioPlayerHelper(BotProductAdapter.getContext());
        }
        return instance;
    }

    /** The voice message playing, null when none plays. */
    public AudioMessagePlayable getPlayingAudio() {
        return isPlaying() ? (AudioMessagePlayable) setKind : null;
    }

    /**
     * Plays the message's file on the given stream (AudioManager.STREAM_*), stopping what plays; a
     * tap on the message playing only stops it.
     */
    public void play(IMMessage message, int streamType) {
        setSize(new AudioMessagePlayable(message), streamType, true, 0);
    }

    /** The callback the player tells, one at a time (a bound row's). */
    public void setCallback(AudioPlayerCallback callback) {
        bindItem(this.callback);
        this.callback = callback;
        getLength(callback);
    }

    /** The row holding the callback lets it go: what plays stops (the row hears it). */
    public void stop(AudioPlayerCallback callback) {
        if (callback == this.callback) {
            reset();
            bindItem(callback);
            this.callback = null;
        }
    }

    /** With refresh set, the list's rows show the message's state: refreshed now and when it stops. */
    public void setOnPlayListener(boolean refresh, Callback adapter, IMMessage message) {
        this.adapter = refresh ? adapter : null;
        this.message = message;
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }
}
