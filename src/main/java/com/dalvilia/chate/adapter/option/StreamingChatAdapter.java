/*
 * Shows a chat list whose assistant replies appear as if typed. Streamed pieces are queued with
 * addMessage, and one handler-driven loop appends them to the reply's TextView one character every
 * 50 ms. The loop walks the shared chunk list by chunkIndex, writes each partial text back into
 * the StreamInfo item, and posts a scroll-to-bottom event after every step. Text between the first
 * and last triple backtick, or to the end, gets a green, 16 dp, click-to-copy span. The typing,
 * chunkIndex and lastChunkIndex fields decide whether a new chunk starts a fresh loop, and reset
 * and removeAllCallbacks return them to the start.
 */
package com.dalvilia.chate.adapter.option;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.dalvilia.baseutils.image.ImageLoader;
import com.dalvilia.chate.R;
import com.dalvilia.chate.base.ChatLoggerDelegate;
import com.dalvilia.chate.base.HandlerDelegate;
import com.dalvilia.chate.base.HandlerDelegateUtil;
import com.dalvilia.chate.base.TitleTagSetter;
import com.dalvilia.chate.callback.StreamCallback;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.listener.StreamFinishListener;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.StreamInfo;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 流式聊天适配器
 */
public class StreamingChatAdapter extends BaseTextAdapter<StreamInfo> implements HandlerDelegate, TitleTagSetter {

    /**
     * Shared by setOnBackListener and setStreamCallback, so whichever is called last wins; it is
     * called once when the typing loop runs out of chunks.
     */
    private StreamFinishListener finishListener;

    /**
     * Must be set before the first chunk is typed, because typeText and the loop's end call
     * onStart and onStop without a null check.
     */
    StreamListener streamListener;

    /**
     * View types returned by getItemViewType; TYPE_OTHER and any unknown type fall to the
     * animation holder in onCreateViewHolder.
     */
    private final static int TYPE_ASSISTANT = 0;

    private final static int TYPE_USER = 1;

    private final static int TYPE_OTHER = -1;

    /**
     * Delay before each typing step, so every character and every switch to the next chunk costs
     * one tick: a 2-character chunk takes 150 ms, two characters plus the advance step.
     */
    public static final long TYPING_DELAY_MS = 50;

    /**
     * Streamed pieces in arrival order; addMessage appends, the loop reads them by chunkIndex, and
     * only reset clears the list.
     */
    private List<String> chunks = new ArrayList<>();

    /**
     * Stays on the last chunk when typing ends, so a restart begins on that already-typed chunk,
     * which lastChunkIndex then skips.
     */
    private volatile int chunkIndex = 0;

    /**
     * True from typeText's start until the last chunk is used up; while set, typeText returns at
     * once and addMessage only queues.
     */
    private volatile boolean typing = false;

    // 重置后允许重新开始打字
    private volatile boolean restartAllowed = false;

    // Index of the chunk that finished typing last; a loop that restarts on it skips it.
    private int lastChunkIndex = -1;

    public StreamingChatAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns at once if a loop is running or no chunk is left at chunkIndex. The anonymous
     * Runnable reposts itself through postDelayed, so each character is one handler message, and
     * chunks added meanwhile are picked up by advance without another call.
     */
    final synchronized void typeText(int position, TextView textView) {
        if (isTyping() || chunkIndex >= chunks.size()) {
            return;
        }
        typing = true;
        streamListener.onStart();
        postDelayed(new Runnable() {
            // Read when the Runnable is built, not when it first runs; advance replaces it with
            // the next chunk.
            private String chunk = chunks.get(chunkIndex);
            int charIndex = 0;

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // An empty chunk is skipped, and so is the chunk already typed when a loop restarts
                // on it; a repeated consecutive chunk is typed again.
                if (!StringUtil.isEmpty(chunk) && chunkIndex != lastChunkIndex) {
                    if (charIndex < chunk.length()) {
                        // Rebuilt from the view's plain string each step, so the previous span is
                        // dropped and recomputed over the longer text.
                        String text = textView.getText().toString() + chunk.charAt(charIndex);
                        //找到第一个```的位置为start
                        int indexOf = text.indexOf("```");
                        // Styling applies only when the first ``` is past position 0. For
                        // "ab```cd", indexOf is 2 and equals lastIndexOf, so the end becomes 7 and
                        // "```cd" is styled with its backticks kept while typing; bind strips
                        // them.
                        if (indexOf > 0) {
                            int lastIndexOf = text.lastIndexOf("```");
                            if (indexOf == lastIndexOf) {
                                lastIndexOf = text.length();
                            }
                            List<String> substrings = new ArrayList<>();
                            //取出两```之间的字符子串
                            String spanText = text.substring(indexOf, lastIndexOf);
                            List<TextColorSizeHelper.SpanInfo> styleList = new ArrayList();
                            styleList.add(new TextColorSizeHelper.SpanInfo(spanText, com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(getContext(), 16), Color.parseColor("#43B478"), new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    //复制
                                    ClipboardHelper.getInstance().copy(getContext(), spanText);
                                }
                            }, false, false));
                            textView.setText(TextColorSizeHelper.getTextSpan(getContext(), text, styleList));
                        } else {
                            textView.setText(text);
                        }


                        charIndex++;
                        // Keeps the model in step with the view so a rebind shows the typed
                        // prefix; the bound check skips items that are gone.
                        if (position < getItemCount()) {
                            getItem(position).setContent(textView.getText().toString());
                        }
                        postDelayed(this, TYPING_DELAY_MS);
                    } else {
                        // Remembered as the chunk that just finished.
                        lastChunkIndex = chunkIndex;
                        advance();
                    }
                } else {
                    advance();
                }
                // Runs after every step, skips and the last step included, so the list follows the
                // growing text.
                postScrollBottom();
            }

            // Rereads chunks.size() each time, so a chunk queued mid-loop is typed next. Otherwise
            // it ends the loop: it clears typing, saves the final text, then calls finishListener
            // before streamListener.
            private void advance() {
                if (chunkIndex < chunks.size() - 1) {
                    chunkIndex++;
                    charIndex = 0;
                    chunk = chunks.get(chunkIndex);
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    typing = false;
                    if (position < getItemCount()) {
                        getItem(position).setContent(textView.getText().toString());
                    }
                    if (finishListener != null) finishListener.onStreamFinished();
                    streamListener.onStop();
                }
            }
        }, TYPING_DELAY_MS);
    }

    private void postScrollBottom() {
        // Broadcasts on RxBus under the tag "refresh"; the scrolling itself is done by its
        // subscribers.
        RxBus.get().post("refresh", new PlaybackData("SCROLL_BOTTOM"));
    }

    /**
     * "user" maps to TYPE_USER and "assistant" to TYPE_ASSISTANT; any other role, null included,
     * gives TYPE_OTHER.
     */
    @Override
    public int getItemViewType(int position) {
        StreamInfo info = getItem(position);
        if ("user".equals(info.getRole())) {
            return TYPE_USER;
        } else if ("assistant".equals(info.getRole())) {
            return TYPE_ASSISTANT;
        } else {
            return TYPE_OTHER;
        }
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    public boolean isRestartAllowed() {
        return restartAllowed;
    }

    /**
     * Returns the loop state to an empty start. Cancelling posted steps is left to
     * removeAllCallbacks, which calls this afterwards.
     */
    public void reset() {
        chunks.clear();
        chunkIndex = 0;
        typing = false;
        restartAllowed = true;
        // Cleared so chunk 0 of the next stream is not skipped as already typed.
        lastChunkIndex = -1;
    }

    public void setRestartAllowed(boolean flag) {
        restartAllowed = flag;
    }

    public void setStreamListener(StreamListener listener) {
        this.streamListener = listener;
    }

    public boolean isTyping() {
        return typing;
    }

    public void setOnBackListener(StreamFinishListener listener) {
        finishListener = listener;
    }

    public void setStreamCallback(StreamCallback callback) {
        // Adapts the callback's onStop to the finish listener, replacing any listener set by
        // setOnBackListener.
        finishListener = callback::onStop;
    }


    @Override
    public void removeAllCallbacks() {
        // Pending typing steps are removed first so none runs against the cleared state.
        HandlerDelegateUtil.removeAllCallbacks(this);
        reset();
    }

    /**
     * Starts a loop only when none runs and either chunkIndex is still 0 or restarting is allowed.
     * If a loop ended on chunk 2 with restartAllowed false, new chunks are only queued.
     */
    public synchronized void addMessage(String content, int position) {
        chunks.add(content);
        if (!typing && (chunkIndex == 0 || restartAllowed)) {
            // The first post scrolls the row into view, and the nested second post runs after that
            // layout so findViewHolderForAdapterPosition can find its holder; a null holder starts
            // nothing.
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(position);
                    getRecyclerView().post(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
                            // Only an assistant row starts typing; user and animation rows leave
                            // the chunk queued.
                            if (holder instanceof AssistantMessageViewHolder) {
                                typeText(position, ((AssistantMessageViewHolder) holder).contentView);
                            } else if (holder instanceof AnimationViewHolder) {

                            } else if (holder instanceof UserMessageViewHolder) {

                            }
                        }
                    });
                }
            });
        }
    }

    @NonNull
    @Override
    public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ASSISTANT:
                return new AssistantMessageViewHolder();
            case TYPE_USER:
                return new UserMessageViewHolder();
            default:
                return new AnimationViewHolder();
        }
    }

    final class AssistantMessageViewHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {

        /**
         * typeText writes into this same view.
         */
        final TextView contentView = (TextView) findViewById(R.id.content_tv);

        private AssistantMessageViewHolder() {
            super(R.layout.item_chat_letf);
        }

        @Override
        public void bind(int position) {
            // For "x```y```", indexOf 1 and lastIndexOf 5 give "```y", which is styled as "y"
            // inside the shown "xy" once the backticks are removed.
            StreamInfo item = getItem(position);
            //找到第一个```的位置为start
            int indexOf = item.getContent().indexOf("```");
            if (indexOf > 0) {
                int lastIndexOf = item.getContent().lastIndexOf("```");
                if (indexOf == lastIndexOf) {
                    lastIndexOf = item.getContent().length();
                }

                List<String> substrings = new ArrayList<>();
                //取出两```之间的字符子串
                String spanText = item.getContent().substring(indexOf, lastIndexOf).replaceAll("```", "");
                List<TextColorSizeHelper.SpanInfo> styleList = new ArrayList();
                styleList.add(new TextColorSizeHelper.SpanInfo(spanText, com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(getContext(), 16), Color.parseColor("#43B478"), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        //复制
                        ClipboardHelper.getInstance().copy(getContext(), spanText);
                    }
                }, false, false));
                contentView.setText(TextColorSizeHelper.getTextSpan(getContext(), item.getContent().replaceAll("```", ""), styleList));
                // Needed for the ClickableSpan's copy action to receive taps.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setText(item.getContent());
            }
        }
    }

    final class UserMessageViewHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {

        private final TextView contentView = (TextView) findViewById(R.id.content_tv);
        private final ImageView headView = (ImageView) findViewById(R.id.head_iv);

        private UserMessageViewHolder() {
            super(R.layout.item_chat_right);
        }

        @Override
        public void bind(int position) {
            StreamInfo item = getItem(position);
            contentView.setText(item.getContent());
            // The avatar comes from the current user's profile photo, not from the item, with a
            // gray placeholder while it loads.
            ImageLoader.with(getContext())
                    .placeholder(R.mipmap.icon_head_gray)
                    .load(UserBizInfo.instance().photo)
                    .into(headView);
        }
    }

    final class AnimationViewHolder extends OptionListeners<OptionListeners<?>.BaseHolder>.BaseHolder {

        private final ImageView animView = (ImageView) findViewById(R.id.anim_iv);
        /**
         * Cast from the layout's drawable when the holder is built, so anim_iv must hold an
         * AnimationDrawable.
         */
        private final AnimationDrawable animation = (AnimationDrawable) animView.getDrawable();

        private AnimationViewHolder() {
            super(R.layout.item_chat_letf_anim);
        }

        @Override
        public void bind(int position) {
            // Stopping and selecting frame 0 first makes each bind replay from the first frame.
            animation.stop();
            animation.selectDrawable(0);
            animation.start();
        }
    }

    @Override
    public Handler getHandler() {
        // Handler calls are forwarded to HandlerDelegateUtil with this adapter; typeText's
        // postDelayed and removeAllCallbacks both go through it.
        return HandlerDelegateUtil.getHandler(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title, tag and icon setters are each forwarded to ChatLoggerDelegate with this
        // adapter.
        ChatLoggerDelegate.applyTitle(this, title);
    }

    @Override
    public boolean post(Runnable action) {
        return HandlerDelegateUtil.post(this, action);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return HandlerDelegateUtil.postDelayed(this, action, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        HandlerDelegateUtil.removeCallbacks(this, runnable);
    }

    @Override
    public void setTagDelayed(Object tag, long delay) {
        ChatLoggerDelegate.applyTagDelayed(this, tag, delay);
    }

    @Override
    public boolean postAtTime(Runnable action, long delayMillis) {
        return HandlerDelegateUtil.postAtTime(this, action, delayMillis);
    }

    @Override
    public void setTag(Object tag) {
        ChatLoggerDelegate.applyTag(this, tag);
    }

    @Override
    public void setIconRes(int icon) {
        ChatLoggerDelegate.applyIconRes(this, icon);
    }

    /**
     * Brackets one typing loop: onStart when typeText begins it, onStop after the last chunk is
     * done.
     */
    public interface StreamListener {
        void onStart();

        void onStop();
    }


}
