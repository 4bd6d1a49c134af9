package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.connect;
import static com.qiyukf.unicorn.WorkSheetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvilia.chate.utils.Utils;
import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.bridge.TextHolder;
import com.qiyukf.unicorn.bridge.UnicornFacade;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.chattheme.SessionState;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.AccountManager;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.im.session.callback.AudioConfig;

/** The module's facade: the unread count, the user card and logging out. */
@RunWith(RobolectricTestRunner.class)
public class UnicornFacadeTest {
    private ServiceServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new ServiceServer(0);
        app = connect(server);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    @Test
    public void messagesThatArriveWithNoConversationOpenAreUnreadUntilItOpens() throws Exception {
        List<Integer> counts = new ArrayList<>();
        UnicornFacade.dispatchEvent(counts::add, true);
        // a staff request with no screen open: the queue status, the staff card (and what follows) arrive unread
        BotProductAdapter.getInstance().sendSessionState(new SessionState(SessionHelper.getSessionId()));
        waitFor(() -> counts.contains(2));
        assertTrue(UnicornFacade.getUnreadCount() >= 2);

        Utils.goService(0, app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(ServiceMessageActivity.class, intent).setup();
        waitFor(() -> counts.get(counts.size() - 1) == 0);
        assertEquals(0, UnicornFacade.getUnreadCount());
    }

    @Test
    public void aBigAnswerComesInChunksAndIsPutTogether() throws Exception {
        List<Object> got = new ArrayList<>();
        BotProductAdapter.getInstance().addListener((sessionId, attachment) -> got.add(attachment));
        // no staff serves: the robot answers quoting the text, too long for one frame
        String text = "refund " + new String(new char[1000]).replace("\0", "please ");
        UnicornFacade.sendMessage(text, null);
        waitFor(() -> !got.isEmpty());
        assertEquals(1, got.size());
        assertEquals("Questions about \"" + text + "\":", ((com.qiyukf.unicorn.ui.RobotAnswerAttachment) got.get(0)).getAnswerLabel());
    }

    @Test
    public void theUserCardIsSetAndLoggingOutSwitchesItBackToTheDevice() throws Exception {
        List<String> results = new ArrayList<>();
        AudioConfig<Void> callback = new AudioConfig<Void>() {
            @Override
            public void onSuccess(Void result) {
                results.add("ok");
            }

            @Override
            public void onFailed(int code) {
                results.add("failed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                results.add("exception");
            }
        };
        TextHolder user = new TextHolder();
        user.label = "u42";
        user.content = "[{\"key\":\"real_name\",\"value\":\"Ann\"}]";
        assertTrue(UnicornFacade.isSessionAvailable(user, callback));
        waitFor(() -> results.size() == 1 && server.userCards.size() == 1);
        assertEquals("ok", results.get(0));
        JSONObject card = server.userCards.get(0);
        assertEquals("u42", card.getString("bid"));
        assertEquals("Ann", card.getJSONArray("customFields").getJSONObject(0).getString("value"));

        UnicornFacade.requestSession(callback);
        waitFor(() -> results.size() == 2 && server.userCards.size() == 2 && BotProductAdapter.getInstance().isLoggedIn());
        assertEquals("ok", results.get(1));
        assertFalse(server.userCards.get(1).has("bid"));
        assertNull(AccountManager.getUserInfo());
        // the device logged in again as a visitor with no session
        assertTrue(BotProductAdapter.getInstance().isLoggedIn());
        assertNull(BotProductAdapter.getInstance().getStaff());
    }
}
