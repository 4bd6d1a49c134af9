package app.session.ui.message.session.list;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.servicemessage.TranslateFragment;

import java.util.ArrayList;
import java.util.List;

import app.im.sdk.msg.model.constant.MsgStatus;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.message.ui.msg.list.adapter.Callback;
import app.session.ui.message.audio.AudioPlayer;
import app.session.ui.message.session.Container;

/**
 * The chat fragment's message list: each message shows through its view holder, a changed message
 * replaces its row; a failed message's mark sends it again through the fragment, a recalled one
 * goes back into the input to be edited.
 */
public class MessageListPanel {
    private Container container;
    private final View rootView;
    private final List<Message2> items = new ArrayList<>();
    private final Callback adapter;
    private final ListView listView;

    public MessageListPanel(Container container, View rootView) {
        this.container = container;
        this.rootView = rootView;
        this.adapter = new Callback(items, new Callback.EventListener() {
            @Override
            public void onMessageClick(Message2 message) {
                message.setStatus(MsgStatus.sending);
                MessageListPanel.this.container.proxy.dispatchMessage(message, true, true);
            }

            @Override
            public void onMessageLongClick(View view, Message2 message) {
                // a voice message shows its text (voice to text) over the conversation
                if (message.getAttachment() instanceof AudioAttachment) {
                    MessageListPanel.this.container.fragment.getParentFragmentManager().beginTransaction()
                            .add(android.R.id.content, TranslateFragment.newInstance(message)).addToBackStack(null).commit();
                }
            }

            @Override
            public void onResend(Message2 message) {
                ((EditText) MessageListPanel.this.rootView.findViewById(R.id.editTextMessage)).setText(message.getContent());
            }
        });
        this.listView = rootView.findViewById(R.id.messageListView);
        listView.setAdapter(adapter);
    }

    /** A sent or changed message: it replaces its row, or is added at the end. */
    public void updateInputState(Message2 message) {
        for (int row = 0; message.getUuid() != null && row < items.size(); row++) {
            if (message.getUuid().equals(items.get(row).getUuid())) {
                items.set(row, message);
                adapter.notifyDataSetChanged();
                return;
            }
        }
        items.add(message);
        adapter.notifyDataSetChanged();
        listView.setSelection(items.size() - 1);
    }

    /** The conversation's messages as they come: each replaces its row or is added. */
    public void updateMessages(List<Message2> messages) {
        for (Message2 message : messages) {
            updateInputState(message);
        }
    }

    /** The chat fragment connected again: its panels work in this container. */
    public void updateLayout(Container container) {
        this.container = container;
    }

    /** The list's background: the picture at this path, else this colour (0: none). */
    public void emojiButton2(String picture, int color) {
        if (picture != null) {
            listView.setBackground(Drawable.createFromPath(picture));
        } else {
            listView.setBackgroundColor(color);
        }
    }

    public void showToast(int resId) {
        Toast.makeText(rootView.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** The rows show again (the screen came back, turned, or a voice message's state changed). */
    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    public void onRecordStatusChanged() {
        onResume();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        onResume();
    }

    /** What a screen the list opened answers: the rows show again. */
    public void onRecordFinished(int requestCode, int resultCode, Intent data) {
        onResume();
    }

    /** A voice message of the list plays. */
    public boolean isRecording() {
        return AudioPlayer.getConfig().isEnabledSession();
    }

    public void stopRecording() {
        AudioPlayer.getConfig().getSortOrder();
    }

    /** Nothing of the list's plays while the screen is away. */
    public void onPause() {
        stopRecording();
    }

    public void onDestroy() {
        stopRecording();
    }
}
