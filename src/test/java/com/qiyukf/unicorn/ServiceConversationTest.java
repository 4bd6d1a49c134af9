package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.MediaMessageTest.waitFor;
import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalvilia.chate.utils.Utils;
import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ServiceConversationTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        if (server != null) {
            server.close();
        }
    }

    private ServiceMessageActivity open(Application app) {
        Utils.goService(0, app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ServiceMessageActivity.class, intent).setup().get();
    }

    @Test
    public void openingTheConversationRequestsStaffAndShowsTheCard() throws Exception {
        server = new ServiceServer(0);
        System.setProperty(LinkClient.SETTING, "127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Unicorn.init(app, "test-key", new YSFOptions(), null));
        ServiceMessageActivity activity = open(app);
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);

        String card = ((Message2) list.getAdapter().getItem(0)).getContent();
        assertTrue(card, card.endsWith("is at your service"));
        assertTrue(BotProductAdapter.getInstance().getQueue().getSetLevel().startsWith("You are number"));
        assertEquals(BotProductAdapter.getInstance().getStaff().getSessionId() + "", BotProductAdapter.getInstance().getSessionId());
    }

    @Test
    public void theConversationShownAgainTellsTheServerItsSessionIsRead() throws Exception {
        server = new ServiceServer(0);
        ServiceMessageActivity activity = openConversation(server);
        waitFor(() -> BotProductAdapter.getInstance().getStaff() != null);
        assertTrue(server.readSessions.isEmpty());

        androidx.fragment.app.Fragment conversation = activity.getSupportFragmentManager().findFragmentById(R.id.ysf_message_fragment_container);
        conversation.onPause();
        conversation.onResume();
        long session = BotProductAdapter.getInstance().getStaff().getSessionId();
        waitFor(() -> server.readSessions.contains(session));

        assertEquals(java.util.Collections.singleton(session), server.readSessions);
    }

    @Test
    public void theConversationShownAgainAfterAPictureViewTellsTheServerItsSessionIsRead() throws Exception {
        server = new ServiceServer(0);
        ServiceMessageActivity activity = openConversation(server);
        waitFor(() -> BotProductAdapter.getInstance().getStaff() != null);

        androidx.fragment.app.Fragment conversation = activity.getSupportFragmentManager().findFragmentById(R.id.ysf_message_fragment_container);
        conversation.onActivityResult(app.session.ui.message.message.AbortableCallback.player, android.app.Activity.RESULT_OK, null);
        conversation.onPause();
        conversation.onResume();
        conversation.onPause();
        conversation.onResume();
        long session = BotProductAdapter.getInstance().getStaff().getSessionId();
        waitFor(() -> server.readSessions.contains(session));

        assertEquals(java.util.Collections.singleton(session), server.readSessions);
    }

    @Test
    public void typedTextIsSentAndTheStaffAnswerShows() throws Exception {
        server = new ServiceServer(0);
        ServiceMessageActivity activity = openConversation(server);
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        EditText input = activity.findViewById(R.id.editTextMessage);

        input.setText("");
        assertFalse(activity.findViewById(R.id.send_message_button).isEnabled());
        input.setText("   ");
        activity.findViewById(R.id.send_message_button).performClick();
        input.setText("Where is my order?");
        activity.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 3 && ((Message2) list.getAdapter().getItem(2)).getContent().contains(" read \"Where is my order?\""));

        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Where is my order?", ((Message2) list.getAdapter().getItem(1)).getContent());
        assertTrue(((Message2) list.getAdapter().getItem(2)).getContent().contains(" read \"Where is my order?\""));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theServersAuditMasksTrashWordsInTheSentText() throws Exception {
        server = new ServiceServer(0);
        ServiceMessageActivity activity = openConversation(server);
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("This Stupid app");
        activity.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 3 && ((Message2) list.getAdapter().getItem(1)).getContent().contains("*"));

        assertEquals("This ****** app", ((Message2) list.getAdapter().getItem(1)).getContent());
        assertEquals(3, list.getAdapter().getCount());
        TextView tip = list.getAdapter().getView(1, null, list).findViewById(R.id.ysf_message_item_trash_tips);
        assertEquals(android.view.View.VISIBLE, tip.getVisibility());
        assertEquals(activity.getString(R.string.ysf_message_text_trash_word), tip.getText().toString());
    }

    @Test
    public void typingOffersQuickRepliesAndAChosenOneIsSent() throws Exception {
        server = new ServiceServer(0);
        ServiceMessageActivity activity = openConversation(server);
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        ListView replies = activity.findViewById(R.id.ysf_quick_reply_list_view);

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("order");
        waitFor(() -> replies.getAdapter().getCount() > 0);
        assertEquals(2, replies.getAdapter().getCount());
        assertEquals("Where is my order?", ((com.qiyukf.unicorn.ui.QuestionListResult.QuestionContent) replies.getAdapter().getItem(0)).getId());
        replies.performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getCount() >= 3);

        assertEquals("Where is my order?", ((Message2) list.getAdapter().getItem(1)).getContent());
        assertEquals(0, replies.getAdapter().getCount());
    }

    @Test
    public void withTheServerStoppedTheConversationSaysTheNetworkIsDown() throws Exception {
        server = new ServiceServer(0);
        int port = server.getPort();
        server.close();
        System.setProperty(LinkClient.SETTING, "127.0.0.1:" + port);
        Application app = RuntimeEnvironment.getApplication();
        Unicorn.init(app, "test-key", new YSFOptions(), null);
        ServiceMessageActivity activity = open(app);
        TextView status = activity.findViewById(R.id.message_tips_label);
        String down = app.getString(R.string.ysf_network_unable);
        waitFor(() -> down.contentEquals(status.getText()));

        assertEquals(down, status.getText().toString());
        // the panels wait for the login: nothing is listed or sent
        assertNull(((ListView) activity.findViewById(R.id.messageListView)).getAdapter());
    }
}
