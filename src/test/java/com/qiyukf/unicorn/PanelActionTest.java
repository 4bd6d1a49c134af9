package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.action.photo.LinkOpenPage;
import com.qiyukf.unicorn.action.photo.PageDialogAction;
import com.qiyukf.unicorn.action.photo.WorkSheetAction;
import com.qiyukf.unicorn.ui.activity.UserWorkSheetListActivity;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The input panel's query and link actions, run in the conversation. */
@RunWith(RobolectricTestRunner.class)
public class PanelActionTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    private Fragment conversation() throws Exception {
        server = new ServiceServer(0);
        ServiceMessageActivity activity = openConversation(server);
        MediaMessageTest.waitFor(() -> BotProductAdapter.getInstance().getStaff() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theProductQueryActionListsTheOrdersOfItsAddress() throws Exception {
        Fragment fragment = conversation();
        PageDialogAction action = new PageDialogAction(0, "Orders", "{\"pageSize\":3,\"requestUrl\":\"/orders\"}",
                Long.parseLong(BotProductAdapter.getInstance().getSessionId()));
        action.setHost(new app.im.ui.panel.model.Call(fragment, BotProductAdapter.getInstance().getSessionId()));
        action.execute();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown instanceof com.qiyukf.unicorn.ui.productquery.Call).findFirst().get();
        // the orders' list is built once the server's page arrives
        MediaMessageTest.waitFor(() -> dialog.findViewById(R.id.ysf_query_product_list_body) != null);
        ListView orders = dialog.findViewById(R.id.ysf_query_product_list_body);

        // the server lists orders only for a request with an address
        assertTrue(orders.getAdapter().getCount() > 0);
    }

    @Test
    public void aLinkActionOpensItsAddressWithTheHostOpenerElseTheViewer() throws Exception {
        Fragment fragment = conversation();
        LinkOpenPage action = new LinkOpenPage(0, "Help");
        action.setUrl("https://help.example/faq");
        action.setHost(new app.im.ui.panel.model.Call(fragment, BotProductAdapter.getInstance().getSessionId()));
        action.execute();
        Intent viewer = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("https://help.example/faq"), viewer.getData());

        String[] opened = new String[1];
        BotProductAdapter.getConfig().name = (context, url) -> opened[0] = url;
        try {
            action.execute();
        } finally {
            BotProductAdapter.getConfig().name = null;
        }
        assertEquals("https://help.example/faq", opened[0]);
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void theWorkSheetActionOpensTheSheetsOfItsTemplatesAndNeedsSome() throws Exception {
        Fragment fragment = conversation();
        WorkSheetAction action = new WorkSheetAction(0, "Work sheets");
        action.setHost(new app.im.ui.panel.model.Call(fragment, BotProductAdapter.getInstance().getSessionId()));
        action.execute();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ysf_work_sheet_tmp_id_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());

        action.setTicketIds(java.util.Arrays.asList(7L, 9L));
        action.execute();
        Intent sheets = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(UserWorkSheetListActivity.class.getName(), sheets.getComponent().getClassName());
    }
}
