package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static com.qiyukf.unicorn.WorkSheetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.chattheme.StaffSession;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.media.upload.file.BaseCallback;

/** Rating the service and ending the session, from the conversation's actions. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSessionEndTest {
    private ServiceServer server;
    private Application app;
    private ServiceMessageActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = new ServiceServer(0);
        activity = openConversation(server);
        app = activity.getApplication();
        list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    // up to a minute: the stand-in's answers cross threads and the machine may be busy
    @Test
    public void theRatingIsAcceptedOnceThenTheSessionEnds() throws Exception {
        activity.findViewById(R.id.ysf_action_evaluate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ysf_evaluation_submit).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.ysf_evaluation_success), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ysf_action_evaluate).performClick();
        assertEquals(app.getString(R.string.ysf_already_evaluation), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ysf_action_quit).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 3);
        assertEquals(app.getString(R.string.ysf_already_quit_session), ((Message2) list.getAdapter().getItem(1)).getContent());
        assertTrue(((Message2) list.getAdapter().getItem(2)).getContent().endsWith("closed the session"));

        activity.findViewById(R.id.ysf_action_quit).performClick();
        assertEquals(app.getString(R.string.ysf_already_quit_advisory), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheSessionEndsTheRobotAnswersWithMatchingQuestions() throws Exception {
        activity.findViewById(R.id.ysf_action_quit).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 3);
        ((android.widget.EditText) activity.findViewById(R.id.editTextMessage)).setText("refund please");
        activity.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 5);

        assertEquals("refund please", ((Message2) list.getAdapter().getItem(3)).getContent());
        assertEquals("Questions about \"refund please\":\r\nHow do I get a refund?", ((Message2) list.getAdapter().getItem(4)).getContent());
    }

    @Test
    public void aSecondRatingOfTheSameSessionIsRefused() throws Exception {
        List<Integer> codes = new ArrayList<>();
        StaffSession rating = new StaffSession();
        rating.sessionId = SessionHelper.getSessionId();
        rating.weight = 1;
        rating.staffIds = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            BotProductAdapter.getInstance().getSessionCache().submitStaffRequest(rating, new BaseCallback<String>() {
                @Override
                public void onResult(int code, String result, Throwable exception) {
                    codes.add(code);
                }
            });
        }
        waitFor(() -> codes.size() == 2);
        assertEquals(java.util.Arrays.asList(200, 415), codes);
    }
}
