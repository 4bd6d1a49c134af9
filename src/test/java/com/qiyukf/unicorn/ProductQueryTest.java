package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.connect;
import static com.qiyukf.unicorn.WorkSheetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.PageRequest;
import com.qiyukf.unicorn.ui.productquery.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductQueryTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    private Call open(String url) throws Exception {
        server = new ServiceServer(0);
        connect(server);
        PageRequest request = new PageRequest();
        request.setRequestUrl(url);
        request.setPageSize(5);
        request.setSessionId(Long.parseLong(SessionHelper.getSessionId()));
        Call dialog = new Call(Robolectric.buildActivity(Activity.class).setup().get(), request);
        dialog.show();
        return dialog;
    }

    @Test
    public void theOrderTabsArriveAndATappedOrderGoesToTheStaffAsACard() throws Exception {
        Call dialog = open("/orders");
        ViewGroup tabs = dialog.findViewById(R.id.ysf_ll_dialog_query_product_tab_parent);
        waitFor(() -> tabs.getChildCount() == 3);
        ListView list = dialog.findViewById(R.id.ysf_query_product_list_body);
        assertEquals("Unpaid", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(5, list.getAdapter().getCount());

        list.getAdapter().getView(2, null, list).performClick();
        waitFor(() -> !server.cards.isEmpty());
        assertEquals("NO-3", server.cards.get(0).optString("orderId"));
        assertEquals(121, server.cards.get(0).optInt("cmd"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aQueryWithoutAnAddressShowsNoData() throws Exception {
        Call dialog = open("");
        TextView empty = dialog.findViewById(R.id.ysf_tv_dialog_product_list_empty);
        Application app = (Application) dialog.getContext().getApplicationContext();
        waitFor(() -> app.getString(R.string.ysf_data_empty).contentEquals(empty.getText()));
        assertEquals(app.getString(R.string.ysf_data_empty), empty.getText().toString());
    }
}
