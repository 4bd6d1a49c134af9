package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static com.qiyukf.unicorn.WorkSheetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceMenuTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    @Test
    public void theMenusOrdersEntryOpensTheOrderQueryAndTheStaffConfirmsAPickedOrderWithACard() throws Exception {
        server = new ServiceServer(0);
        ServiceMessageActivity activity = openConversation(server);
        Application app = RuntimeEnvironment.getApplication();
        ViewGroup menu = activity.findViewById(R.id.ysf_service_menu_container);
        waitFor(() -> menu.isShown());

        // three buttons: the rating one on the bar (usable, a staff member serves), the others behind "more"
        ViewGroup bar = (ViewGroup) menu.getChildAt(0);
        assertEquals(2, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isEnabled());
        bar.getChildAt(1).performClick();
        ViewGroup folded = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("My orders", ((TextView) folded.getChildAt(0).findViewById(R.id.ysf_action_menu_title)).getText().toString());

        folded.getChildAt(0).performClick();
        Dialog orders = ShadowDialog.getLatestDialog();
        ViewGroup tabs = orders.findViewById(R.id.ysf_ll_dialog_query_product_tab_parent);
        waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("Unpaid", ((TextView) tabs.getChildAt(1)).getText().toString());

        // a picked order goes to the staff (command 121), who answers with a card message (command 124)
        ListView orderList = orders.findViewById(R.id.ysf_query_product_list_body);
        waitFor(() -> orderList.getAdapter() != null && orderList.getAdapter().getCount() > 0);
        orderList.getAdapter().getView(1, null, orderList).performClick();
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> ((Message2) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getContent().equals("[Card]"));
        Message2 last = (Message2) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals(app.getString(R.string.ysf_msg_notify_card), last.getContent());
        assertEquals("NO-2", server.cards.get(0).optString("orderId"));
        // the order pages went to the dialog, not into the conversation
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertNotEquals("[Message]", ((Message2) list.getAdapter().getItem(i)).getContent());
        }
    }

    @Test
    public void twoEntriesStayOnTheBarAThirdFoldsThemBehindMoreAndNoneHidesIt() throws Exception {
        server = new ServiceServer(0);
        System.setProperty(LinkClient.SETTING, "127.0.0.1:" + server.getPort());
        Unicorn.init(RuntimeEnvironment.getApplication(), "test-key", new YSFOptions(), null);
        android.widget.FrameLayout container = new android.widget.FrameLayout(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        com.qiyukf.unicorn.servicemenu.ActionMenuBar bar = new com.qiyukf.unicorn.servicemenu.ActionMenuBar(container);
        java.util.List<com.qiyukf.unicorn.servicemenu.IconStyle> items = new java.util.ArrayList<>();
        items.add(new com.qiyukf.unicorn.servicemenu.IconStyle(com.qiyukf.unicorn.servicemenu.IconStyle.ResourceType.HUMAN_SERVICE));
        items.add(new com.qiyukf.unicorn.servicemenu.IconStyle(com.qiyukf.unicorn.servicemenu.IconStyle.ResourceType.MENU_CLOSE));
        bar.updateItems(new java.util.ArrayList<>(items));
        ViewGroup row = (ViewGroup) container.getChildAt(0);
        assertEquals(2, row.getChildCount());

        items.add(new com.qiyukf.unicorn.servicemenu.IconStyle(com.qiyukf.unicorn.servicemenu.IconStyle.ResourceType.SHOP_LOGO));
        bar.updateItems(items);
        assertEquals(2, row.getChildCount());
        assertTrue(row.getChildAt(1) instanceof android.widget.ImageView);

        bar.updateItems(new java.util.ArrayList<>());
        assertEquals(android.view.View.GONE, container.getVisibility());
    }
}
