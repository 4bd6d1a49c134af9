package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static com.qiyukf.unicorn.WorkSheetTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.stub.ServiceServer;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversation's input panel: emoji into the text, stickers and the "+" grid's actions. */
@RunWith(RobolectricTestRunner.class)
public class InputPanelTest {
    private ServiceServer server;
    private ServiceMessageActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = new ServiceServer(0);
        activity = openConversation(server);
        list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    private String row(int index) {
        return ((Message2) list.getAdapter().getItem(index)).getContent();
    }

    private GridView pickerGrid() {
        return (GridView) ((ViewGroup) activity.findViewById(R.id.emoticon_picker_view)).getChildAt(0);
    }

    @Test
    public void aChosenEmojiGoesIntoTheTextAndIsSent() throws Exception {
        activity.findViewById(R.id.emoji_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emoticon_picker_view).getVisibility());
        GridView grid = pickerGrid();
        EditText input = activity.findViewById(R.id.editTextMessage);
        input.setText("Hi ");
        input.setSelection(3);
        grid.performItemClick(null, 1, grid.getAdapter().getItemId(1));
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        assertEquals("Hi [laugh][smile]", input.getText().toString());
        // the cell after the last emoji deletes the emoji before the cursor, as the delete key does
        grid.performItemClick(null, 14, grid.getAdapter().getItemId(14));
        assertEquals("Hi [laugh]", input.getText().toString());

        input.setText("Hi [smile]");
        activity.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 3);
        assertEquals("Hi [smile]", row(1));
        assertTrue(row(2), row(2).contains("read \"Hi [smile]\""));
    }

    @Test
    public void aTappedStickerIsSent() throws Exception {
        activity.findViewById(R.id.emoji_button).performClick();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.emoticon_picker_view)).getChildAt(1);
        assertEquals("cat", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        GridView grid = pickerGrid();
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        waitFor(() -> list.getAdapter().getCount() >= 3);
        assertEquals("[:cat_love]", row(1));
        assertTrue(row(2), row(2).contains("cat_love"));
    }

    @Test
    public void thePlusGridRunsItsActions() throws Exception {
        activity.findViewById(R.id.action_list_trigger_button).performClick();
        waitFor(() -> activity.findViewById(R.id.actionsLayout).getVisibility() == View.VISIBLE);
        GridView grid = activity.findViewById(R.id.ysf_actions_grid);
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals(activity.getString(R.string.ysf_action_quit),
                ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.textView)).getText().toString());
        grid.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getCount() >= 3);
        assertEquals(activity.getString(R.string.ysf_already_quit_session), row(1));
        assertTrue(row(2), row(2).endsWith("closed the session"));
    }
}
