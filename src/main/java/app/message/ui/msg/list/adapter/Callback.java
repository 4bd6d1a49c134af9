package app.message.ui.msg.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

import java.util.ArrayList;
import java.util.List;

import app.core.uikit.session.viewholder.AbortableCallback;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.sdk.msg.model.constant.MsgType;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.media.upload.file.chat.attachment.Call;
import app.message.audio.AckRequest;
import app.message.audio.AttachmentType;
import app.message.audio.MsgViewHolderBase;
import app.message.sdk.msg.model.attachment.ImageAttachment;
import app.message.audio.TextMessageHolder;
import app.message.audio.ThumbButtonViewHolder;
import app.message.audio.VideoMessageViewHolder;
import app.media.upload.file.chat.attachment.AvatarCache;

/**
 * The conversation's message list: each message shows through its view holder (text messages
 * through the text holder, pictures through the picture holder, voice messages through the voice holder, videos through the video holder, files through the file holder, the rest as notification lines); the time shows over the first message
 * and after a pause of five minutes.
 */
public class Callback extends BaseAdapter {
    private static final long TIME_GAP = 5 * 60 * 1000L;

    /** What a message's row does when tapped. */
    public interface EventListener {
        /** the failed mark of a message was tapped: send it again */
        void onMessageClick(Message2 message);

        void onMessageLongClick(View view, Message2 message);

        /** a recalled message is to be edited again */
        void onResend(Message2 message);
    }

    private final List<Message2> items;
    private final EventListener listener;
    private final List<Class<? extends MsgViewHolderBase>> holders = new ArrayList<>();

    public Callback(List<Message2> items, EventListener listener) {
        this.items = items;
        this.listener = listener;
        holders.add(TextMessageHolder.class);
        holders.add(AttachmentType.class);
        holders.add(ThumbButtonViewHolder.class);
        holders.add(AckRequest.class);
        holders.add(AbortableCallback.class);
        holders.add(VideoMessageViewHolder.class);
    }

    public List<Message2> getMessages() {
        return items;
    }

    /** How much of a message's file went: it goes whole with its message. */
    public float getProgress(Message2 message) {
        return message.getStatus() == MsgStatus.sending ? 0f : 1f;
    }

    public EventListener getListener() {
        return listener;
    }

    /** Whether the time shows over this message. */
    public boolean isYidunRejected(Message2 message) {
        int index = items.indexOf(message);
        return index <= 0 || message.getTime() - items.get(index - 1).getTime() > TIME_GAP;
    }

    protected Class<? extends MsgViewHolderBase> getViewHolderClass(Message2 message) {
        if (message.getMsgType() == MsgType.image.getValue() && message.getAttachment() instanceof ImageAttachment) {
            return ThumbButtonViewHolder.class;
        }
        if (message.getAttachment() instanceof AudioAttachment) {
            return AbortableCallback.class;
        }
        if (message.getMsgType() == MsgType.video.getValue() && message.getAttachment() instanceof AvatarCache) {
            return VideoMessageViewHolder.class;
        }
        if (message.getAttachment() instanceof Call) {
            return AckRequest.class;
        }
        return message.getMsgType() == MsgType.text.getValue() ? TextMessageHolder.class : AttachmentType.class;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Message2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return holders.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.indexOf(getViewHolderClass(getItem(position)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolderBase holder;
        if (convertView == null) {
            try {
                holder = getViewHolderClass(getItem(position)).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            convertView = holder.getView(this, parent);
        } else {
            holder = (MsgViewHolderBase) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }
}
