package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.unicorn.app.bot.form.ChatRoom;
import com.qiyukf.unicorn.bot.product.adapter.ProductAndOrderListDialog;
import com.qiyukf.unicorn.ui.EvaluationSettings.ListItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductListDialogTest {

    @Test
    public void theDrawerListsTabsShowTheirProductsAndAPickedProductIsReported() throws Exception {
        ChatRoom drawer = new ChatRoom();
        drawer.parse(new JSONObject("{\"id\":\"drawer_list\",\"title\":\"Your goods\",\"empty_list_hint\":\"Nothing here\",\"tabList\":["
                + "{\"label\":\"Cart\",\"list\":[{\"category\":\"1\",\"p_title\":\"Shop A\"},"
                + "{\"category\":\"0\",\"type\":\"block\",\"p_title\":\"Kettle\",\"p_price\":\"25.00\",\"p_attr_1\":\"1.5 l\",\"p_status\":\"In stock\"}]},"
                + "{\"label\":\"Bought\",\"list\":[]}]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductAndOrderListDialog dialog = new ProductAndOrderListDialog(activity, drawer.getTabList(), drawer.getTitle(), drawer.getEmptyListHint());
        List<ListItem> picked = new ArrayList<>();
        dialog.setOnProductSelectListener(picked::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Your goods", ((TextView) dialog.findViewById(R.id.ysf_tv_dialog_product_list_title)).getText().toString());
        assertEquals("Bought", ((TextView) dialog.findViewById(R.id.ysf_tv_dialog_product_list_tab2)).getText().toString());
        ListView page = (ListView) ((android.view.ViewGroup) dialog.findViewById(R.id.ysf_vp_dialog_product_list)).getChildAt(0);
        assertEquals(2, page.getAdapter().getCount());

        page.getAdapter().getView(1, null, page).findViewById(R.id.ysf_item_bot_product_info_parent).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("25.00", ((TextView) detail.findViewById(R.id.ysf_tv_bot_product_detail_money)).getText().toString());
        detail.findViewById(R.id.ysf_btn_bot_product_detail_select).performClick();
        assertEquals("Kettle", picked.get(0).setSize());
        assertFalse(detail.isShowing());
    }
}
