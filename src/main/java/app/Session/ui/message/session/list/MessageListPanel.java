package app.session.ui.message.session.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.servicemessage.TranslateFragment;

import java.util.ArrayList;
import java.util.List;

import app.im.sdk.msg.model.constant.MsgStatus;
import app.media.upload.file.api.attachment.AudioAttachment;
import app.message.ui.msg.list.adapter.Callback;
import app.session.ui.message.session.Container;

/**
 * The chat fragment's message list: each message shows through its view holder, a changed message
 * replaces its row; a failed message's mark sends it again through the fragment, a recalled one
 * goes back into the input to be edited.
 */
public class MessageListPanel {
    private final Container container;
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
                container.proxy.dispatchMessage(message, true, true);
            }

            @Override
            public void onMessageLongClick(View view, Message2 message) {
                // a voice message shows its text (voice to text) over the conversation
                if (message.getAttachment() instanceof AudioAttachment) {
                    container.fragment.getParentFragmentManager().beginTransaction()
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
}
