package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.bridge.worksheet.WorkSheetHelper;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.FocusEvent;
import com.qiyukf.unicorn.ui.NotificationParser;
import com.qiyukf.unicorn.ui.ResponseInfo;
import com.qiyukf.unicorn.ui.WorksheetAttachment;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.qiyukf.unicorn.ui.activity.UserWorkSheetListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WorkSheetTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        if (server != null) {
            server.close();
        }
    }

    // up to a minute: the stand-in's answers cross threads and the machine may be busy
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The conversation, opened from the app as its customer-service entry opens it, over the stand-in server. */
    static ServiceMessageActivity openConversation(ServiceServer server) {
        System.setProperty(LinkClient.SETTING, "127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        Unicorn.init(app, "test-key", new YSFOptions(), null);
        com.dalvilia.chate.utils.Utils.goService(0, app);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(ServiceMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    static Application connect(ServiceServer server) throws InterruptedException {
        System.setProperty(LinkClient.SETTING, "127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        Unicorn.init(app, "test-key", new YSFOptions(), null);
        waitFor(() -> BotProductAdapter.getInstance().isLoggedIn());
        return app;
    }

    @Test
    public void theWorkSheetsOfTheAskedTemplatesAreListedWithTheirStatus() throws Exception {
        server = new ServiceServer(0);
        Application app = connect(server);
        WorkSheetHelper.start(app, Arrays.asList(7L, 9L), false, "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        UserWorkSheetListActivity activity = Robolectric.buildActivity(UserWorkSheetListActivity.class, intent).setup().get();
        waitFor(() -> activity.getSheets().getCount() == 2);

        assertEquals("Template 7 #700: " + app.getString(R.string.ysf_work_sheet_status_turn_down), activity.getSheets().getItem(0));
        assertEquals("Template 9 #901: " + app.getString(R.string.ysf_work_sheet_status_ing), activity.getSheets().getItem(1));
    }

    @Test
    public void aWorkSheetTemplateArrivesWithItsFieldsAndGoesBackMarkedSubmitted() throws Exception {
        JSONArray forms = new JSONArray()
                .put(new JSONObject().put("id", "f1").put("label", "Phone").put("type", 9).put("required", 1))
                .put(new JSONObject().put("id", "f2").put("label", "Issue").put("type", 2));
        // the forms come as the text of a JSON array
        String template = new JSONObject().put("id", "31").put("label", "Repair").put("forms", forms.toString()).toString();
        WorksheetAttachment sheet = (WorksheetAttachment) NotificationParser.getInstance()
                .parseContent("{\"cmd\":11036,\"workSheetTemplateVo\":" + template + "}");
        ResponseInfo info = sheet.getWorkSheetTemplateVo();
        assertEquals("Repair", info.getIcon());
        assertEquals(2, info.getLevel().size());
        assertEquals(9, info.getLevel().get(0).getType());
        assertEquals(1, info.getLevel().get(0).getRequired());

        FocusEvent status = (FocusEvent) NotificationParser.getInstance()
                .parseContent("{\"cmd\":11047,\"workSheetTemplateVo\":" + template + "}");
        assertEquals("Issue", status.getWorkSheetTemplate().getLevel().get(1).getLabel());
        status.setSubmit();
        assertTrue(status.toJsonString(true).contains("\"isSubmit\":true"));
    }
}
