package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static com.qiyukf.unicorn.WorkSheetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.ClientOptions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cache.userinfo.IMMessageImpl;
import app.im.session.model.attachment.base.BaseAttachment;

/** The pre-inquiry form: it arrives as command 11110, is filled in and handed in, and the session closes. */
@RunWith(RobolectricTestRunner.class)
public class InquiryFormTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    /** Once the staff has taken the session, the server's form command opens the form; handed-in answers go to saved. */
    private static Dialog receiveForm(int formId, String title, JSONArray fields, List<Message2> saved) throws Exception {
        waitFor(() -> BotProductAdapter.getInstance().getStaff() != null);
        BotProductAdapter.getInstance().addListener(new BotProductAdapter.Listener() {
            @Override
            public void onMessage(String sessionId, BaseAttachment attachment) {
            }

            @Override
            public void onReceive(Message2 message) {
                saved.add(message);
            }
        });
        BotProductAdapter.getInstance().onMessage(new JSONObject().put("sessionId", "1").put("content",
                new JSONObject().put("cmd", 11110).put("formId", formId).put("title", title)
                        .put("formFieldInfos", fields.toString()).toString()));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theFormIsFilledAndHandedInAndARequiredFieldIsChecked() throws Exception {
        server = new ServiceServer(0);
        Application app = openConversation(server).getApplication();
        List<Message2> saved = new ArrayList<>();
        JSONArray fields = new JSONArray()
                .put(new JSONObject().put("id", 1).put("label", "Name").put("type", 1).put("required", true))
                .put(new JSONObject().put("id", 2).put("label", "Phone").put("type", 9));
        Dialog form = receiveForm(42, "Before we start", fields, saved);
        ViewGroup rows = form.findViewById(R.id.ysf_ll_inquiry_form_item_parent);
        assertEquals(2, rows.getChildCount());

        form.findViewById(R.id.ysf_inquiry_form_done).performClick();
        assertEquals(app.getString(R.string.ysf_leave_msg_menu_required_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        ((EditText) rows.getChildAt(0).findViewById(R.id.ysf_et_inquiry_form_item_content)).setText(" Lin ");
        form.findViewById(R.id.ysf_inquiry_form_done).performClick();
        waitFor(() -> !saved.isEmpty());
        assertFalse(form.isShowing());
        ClientOptions answers = (ClientOptions) ((IMMessageImpl) saved.get(0)).getAttachment();
        assertEquals(42, answers.getFormId());
        JSONObject first = new JSONArray(answers.getFormFieldInfos()).getJSONObject(0);
        assertEquals("Lin", first.getString("value"));
        assertEquals("Name", first.getString("question"));
        assertNull(BotProductAdapter.getInstance().getStaff());
    }

    @Test
    public void twoDateItemsAreHandedInEachWithItsOwnPickedDay() throws Exception {
        server = new ServiceServer(0);
        openConversation(server);
        List<Message2> saved = new ArrayList<>();
        JSONArray fields = new JSONArray()
                .put(new JSONObject().put("id", 1).put("label", "Bought on").put("type", 6))
                .put(new JSONObject().put("id", 2).put("label", "Broke on").put("type", 6));
        Dialog form = receiveForm(43, "Repair", fields, saved);
        ViewGroup rows = form.findViewById(R.id.ysf_ll_inquiry_form_item_parent);

        rows.getChildAt(0).findViewById(R.id.ysf_rl_item_inquiry_form_input).performClick();
        DatePickerDialog first = (DatePickerDialog) ShadowDialog.getLatestDialog();
        first.updateDate(2020, 0, 5);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the rows take one tap a second
        Thread.sleep(1100);
        rows.getChildAt(1).findViewById(R.id.ysf_rl_item_inquiry_form_input).performClick();
        DatePickerDialog second = (DatePickerDialog) ShadowDialog.getLatestDialog();
        second.updateDate(2021, 5, 10);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.ysf_inquiry_form_done).performClick();
        waitFor(() -> !saved.isEmpty());
        JSONArray answers = new JSONArray(((ClientOptions) ((IMMessageImpl) saved.get(0)).getAttachment()).getFormFieldInfos());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals("2020-01-05", day.format(new Date(Long.parseLong(answers.getJSONObject(0).getString("value")))));
        assertEquals("2021-06-10", day.format(new Date(Long.parseLong(answers.getJSONObject(1).getString("value")))));
    }
}
