package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.connect;
import static com.qiyukf.unicorn.WorkSheetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.event.registry.EvaluateHelper;
import com.qiyukf.unicorn.link.LinkClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Asking for a human agent through the module's own entry points, and waiting in the queue. */
@RunWith(RobolectricTestRunner.class)
public class HumanServiceTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    @Test
    public void theAskedStaffMemberOrTheQueueAnswers() throws Exception {
        server = new ServiceServer(0);
        connect(server);
        List<Integer> codes = new ArrayList<>();
        EvaluateHelper.startEvaluate(SessionHelper.getSessionId(), true, 3L, 0L, 5, codes::add);
        waitFor(() -> codes.size() == 1);
        assertEquals(200, (int) codes.get(0));
        assertEquals("Zhou", BotProductAdapter.getInstance().getStaff().getStaffName());
        assertTrue(BotProductAdapter.getInstance().getQueue().getSetLevel().startsWith("You are number"));

        EvaluateHelper.enterQueue("", 2L, 0L, null, true, null, null);
        waitFor(() -> "Chen".equals(BotProductAdapter.getInstance().getStaff().getStaffName()));
        assertEquals("Chen", BotProductAdapter.getInstance().getStaff().getStaffName());
        assertEquals(String.valueOf(BotProductAdapter.getInstance().getStaff().getSessionId()), SessionHelper.getSessionId());
    }

    @Test
    public void noRequestGoesOutBeforeTheLinkIsUp() throws Exception {
        server = new ServiceServer(0);
        int port = server.getPort();
        server.close();
        System.setProperty(LinkClient.SETTING, "127.0.0.1:" + port);
        Unicorn.init(RuntimeEnvironment.getApplication(), "test-key", new YSFOptions(), null);
        assertFalse(EvaluateHelper.requestEvaluate(SessionHelper.getSessionId(), false, 0L, 0L, 0));
    }
}
