/*
 * Plays one audio item at a time through an AudioPlayer and tells the registered BaseTask
 * listeners when playback starts, progresses and ends. setSize builds and prepares a new player,
 * registers an AckRequest on it and posts a delayed seek to the start position. The player's
 * callbacks come back through AckRequest, which drops any callback from a player that is no longer
 * the current one. The int SCOPE_ALL (0, 1 or 2), together with a non-null player, decides
 * isPlaying, and reset, stop and resume act on it. The listener list is guarded by synchronizing
 * on the list itself.
 */
package app.media.picker.AckRequest.BaseTask.AbortableCallback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import app.media.AckRequest.player.core.AbortableCallback.AudioPlayer;
import app.media.AckRequest.player.core.AbortableCallback.AudioPlayerListener;
import app.media.BaseTask.AbortableCallback.media.LogUtil;

import com.qiyukf.unicorn.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbortableCallback<T> {
    protected boolean NO_TAG = true;

    /**
     * 播放状态的监听者
     */
    protected final List<BaseTask> getPosition = new ArrayList<>();
    /**
     * 上次的播放位置
     */
    protected long startTime;
    /**
     * 播放器就绪后是否需要调用seekTo
     */
    protected boolean setSize = false;
    /**
     * Holds the tip-sound player only until it completes; the completion listener releases it and
     * clears this field only if the field still points at that same instance.
     */
    private MediaPlayer player = null;
    protected Context getLength;
    /**
     * Set true by the constructor; NO_TAG plays the tip sound only while this is true.
     */
    private boolean bindItem = false;
    protected Handler handler = new Handler();

    /**
     * 当前播放的条目
     */
    public Call setKind;
    /**
     * 注册到播放器上的监听
     */
    private AbortableCallback<T>.AckRequest ackRequest = null;
    /**
     * 当前的 播放位置
     */
    private int position;
    /**
     * 下次的播放位置
     */
    private int pendingPosition;
    /**
     * 状态：0 未播放，1 已准备并等待启动，2 播放器已回调就绪
     */
    private int SCOPE_ALL;

    public AbortableCallback(Context context) {
        this.getLength = context;
        this.bindItem = true;
    }

    /**
     * Moves only when the player is ready: it saves the current time in startTime and sets
     * setSize, so the ready callback calls play from that time. When the player is not ready,
     * position takes pendingPosition instead of nextPosition.
     */
    private void getPosition(int nextPosition) {
        if (create.isReady()) {
            startTime = create.getTime();
            setSize = true;
            /**
             * 设置文件的当前播放位置
             */
            position = nextPosition;
            create.seekTo(position);
        } else {
            position = pendingPosition;
        }
    }

    protected AudioPlayer create;

    /**
     * 设置播放状态的回调
     */

    protected void create(Call setKind) {
        // Needs create to hold the new player already, because the listener records that player
        // and later compares it with the current one.
        ackRequest = new AckRequest(create, setKind);
        create.setListener(ackRequest);
    }

    /**
     * Uses ArrayList.remove, so a listener that was never added leaves the list unchanged.
     */
    public final void bindItem(BaseTask baseTask) {
        synchronized (getPosition) {
            getPosition.remove(baseTask);
        }

    }

    public final void NO_TAG() {
        if (bindItem) {
            try {
                // Any Throwable from building or starting the tip sound, including a null result
                // from MediaPlayer.create, is logged and swallowed, so the caller never sees it.
                player = MediaPlayer.create(getLength, R.raw.ysf_audio_end_tip);
                player.setLooping(false);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        if (player == mp) {
                            player = null;
                        }
                    }
                });
                player.start();
            } catch (Throwable e) {
                LogUtil.log("BaseAudioControl", "playSuffix is error");
            }
            return;
        }
    }

    /**
     * Returns false without changing any state when the item's path is empty. savePosition also
     * stores startTime in pendingPosition for resume, and delayTime delays the seek runnable.
     */
    protected final boolean setSize(Call setKind, int startTime, boolean savePosition, long delayTime) {
        String path = setKind.getText();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        if (isPlaying()) {
            // The current item is stopped first. When the old item's SCOPE_ALL check against the
            // new item returns true, the call ends there and no new player is made.
            reset();
            /**
             * 是否可以播放的状态返回类
             */
            if (this.setKind.SCOPE_ALL(setKind)) {
                return false;
            }
        }

        SCOPE_ALL = 0;
        this.setKind = setKind;
        // Each request gets its own player; once create points elsewhere, the old player's
        // callbacks fail the AckRequest identity check.
        create = new AudioPlayer(getLength);
        /**
         * 准备播放
         */
        create.prepare(path);
        /**
         * 播放器的监听   根据播放状况调用回调函数 回调函数中表明是否可以播放
         */
        create(this.setKind);

        if (savePosition) {
            pendingPosition = startTime;
        }

        /**
         * 设置文件的当前播放位置
         */
        position = startTime;
        /**
         * 开始播放
         */
        handler.postDelayed(getPriority, delayTime);
        // While in state 1, reset removes the posted seek runnable instead of cancelling the
        // player.
        SCOPE_ALL = 1;
        /**
         * 通知所有监听者开始播放
         */
        Call current = this.setKind;
        // Listeners get the start notice while the list lock is held, so add or remove calls from
        // other threads wait until the loop ends.
        synchronized (getPosition) {
            for (BaseTask task : getPosition) {
                task.NO_TAG(current);
            }
        }
        return true;
    }

    /**
     * 重置准备播放的数据，下次播放时需要重新prepare
     */
    public void reset() {
        // In state 2 it only calls cancel and leaves create set. In state 1 it removes the posted
        // seek, clears the player and reports the item finished. In state 0 it does nothing.
        if (SCOPE_ALL == 2) {
            create.cancel();
        } else if (SCOPE_ALL == 1) {
            handler.removeCallbacks(getPriority);
            getPriority();
            notifyFinished(setKind);
        }
    }

    Runnable getPriority = new Runnable() {
        @Override
        public final void run() {
            AbortableCallback abortableCallback = AbortableCallback.this;
            AudioPlayer audioTask = abortableCallback.create;
            // The delayed run can arrive after reset or an end callback has cleared create, so a
            // null player is logged and skipped.
            if (audioTask == null) {
                LogUtil.log("BaseAudioControl", "playRunnable run when currentAudioPlayer == null");
                return;
            }
            audioTask.seekTo(abortableCallback.position);
        }
    };

    public final void getLength(BaseTask onAudioControlListener) {
        synchronized (getPosition) {
            getPosition.add(onAudioControlListener);
        }
    }

    protected final void setKind(Call setKind, long duration) {
        synchronized (getPosition) {
            for (BaseTask task : getPosition) {
                task.getPosition(setKind, duration);
            }
        }
    }

    /**
     * 通知所有监听者播放结束
     */
    public final void notifyFinished(Call setKind) {
        synchronized (getPosition) {
            for (BaseTask task : getPosition) {
                task.SCOPE_ALL(setKind);
            }
        }
    }

    /**
     * Seeks back to 0 rather than releasing the player. Example: at position 5000 with a ready
     * player, startTime takes the current time, setSize becomes true, position becomes 0,
     * seekTo(0) is called and the method returns true; if position is already 0 it returns false.
     */
    public final boolean stop() {
        if (!isPlaying()) {
            return false;
        }
        if (position == 0) {
            return false;
        }
        getPosition(0);
        return true;
    }

    /**
     * 根据自己播放器 的状态 判定是否正在播放
     */
    public final boolean isPlaying() {
        if (create != null) {
            // A non-null player in state 0 still counts as not playing.
            return SCOPE_ALL == 2 || SCOPE_ALL == 1;
        }
        return false;
    }

    public final int getCurrent() {
        return position;
    }

    /**
     * Example: with pendingPosition 3000 and position 0, getPosition(3000) runs and the method
     * returns true; with equal values it returns false.
     */
    public final boolean resume() {
        if (!isPlaying()) {
            return false;
        }
        if (pendingPosition == position) {
            return false;
        }
        getPosition(pendingPosition);
        return true;
    }

    public  class AckRequest implements AudioPlayerListener {
        protected AudioPlayer SCOPE_ALL;
        protected Call NO_TAG;

        public AckRequest(AudioPlayer audioPlayer, Call setKind) {
            SCOPE_ALL = audioPlayer;
            NO_TAG = setKind;
        }

        /**
         * 播放错误的 回调
         */
        @Override
        public void onError(String s) {
            if (!create()) {
                return;
            }

            getPriority();
            notifyFinished(setKind);
        }

        /**
         * True only while the outer player is the one this listener was built for, so every
         * callback from a replaced player does nothing.
         */
        protected final boolean create() {
            AudioPlayer audioTask = create;
            if (audioTask == SCOPE_ALL) {
                return true;
            }
            return false;
        }

        @Override
        public void NO_TAG(long duration) {
            if (!create()) {
                return;
            }

            // Progress is reported with the item captured when the listener was built, not the
            // outer setKind field.
            setKind(NO_TAG, duration);
        }

        @Override
        public void getLength() {
            if (!create()) {
                return;
            }

            getPriority();
            notifyFinished(setKind);
        }

        @Override
        public void getPosition() {
            if (!create()) {
                return;
            }

            // Same teardown as the error callback, then the tip sound plays.
            getPriority();
            notifyFinished(setKind);
            AbortableCallback.this.NO_TAG();
        }

        /**
         * 播放器就绪，需要时跳转到保存的位置
         */
        @Override
        public void SCOPE_ALL() {
            if (!create()) {
                return;
            }

            // Sets state 2. If a seek was recorded while the player was ready, play starts from
            // the saved startTime, narrowed from long to int.
            AbortableCallback.this.SCOPE_ALL = 2;
            if (setSize) {
                setSize = false;
                SCOPE_ALL.play((int) startTime);
            }
        }
    }

    /**
     * Clears the player's listener before dropping the player, then sets state 0; it dereferences
     * create, so create must be non-null.
     */
    public final void getPriority() {
        create.setListener(null);
        create = null;
        SCOPE_ALL = 0;
    }

    /**
     * setSize calls NO_TAG at start, progress callbacks go to getPosition with a duration, and
     * SCOPE_ALL reports an error, a stop or a finish.
     */
    public  interface BaseTask {
        /**
         * 正在播放
         */
        void getPosition(Call setKind, long duration);

        /**
         * 播放结束  或者 停止播放
         */
        void SCOPE_ALL(Call setKind);

        /**
         * 开始播放
         */
        void NO_TAG(Call setKind);
    }
}
