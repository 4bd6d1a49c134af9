package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static org.junit.Assert.assertArrayEquals;
import static com.qiyukf.unicorn.MediaMessageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.stub.ServiceServer;
import com.qiyukf.uikit.session.activity.PickImageActivity;
import com.qiyukf.uikit.session.activity.WatchMessagePictureActivity;
import com.qiyukf.unicorn.fileselect.ui.activity.FilePickerActivity;
import com.qiyukf.unicorn.ui.activity.FileDownloadActivity;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.session.MixPushTypes.ServiceLocator;
import app.im.session.MixPushTypes.callback.AbortableCallback;

/** The conversation's list shows each message through its view holder. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {
    private ServiceServer server;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        if (server != null) {
            server.close();
        }
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private ServiceMessageActivity open() throws Exception {
        server = new ServiceServer(0);
        return openConversation(server);
    }

    @Test
    public void sentAndReceivedTextsShowInTheirBubblesAndTheCardAsANotification() throws Exception {
        ServiceMessageActivity activity = open();
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("Where is my order? www.example.org");
        activity.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 3);

        View card = row(list, 0);
        assertTrue(((TextView) card.findViewById(R.id.ysf_message_item_notification_label)).getText().toString().endsWith("is at your service"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ysf_message_item_time).getVisibility());

        View sent = row(list, 1);
        TextView sentText = sent.findViewById(R.id.nim_message_item_text_body);
        assertEquals("Where is my order? www.example.org", sentText.getText().toString());
        assertEquals(1, sentText.getUrls().length);
        assertEquals(View.VISIBLE, sent.findViewById(R.id.ysf_message_item_portrait_right).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.ysf_message_item_portrait_left).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.ysf_message_item_progress).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.ysf_message_item_time).getVisibility());
        LinearLayout body = sent.findViewById(R.id.ysf_message_item_body);
        assertEquals(R.id.ysf_message_item_content, body.getChildAt(body.getChildCount() - 1).getId());

        View answer = row(list, 2);
        assertTrue(((TextView) answer.findViewById(R.id.nim_message_item_text_body)).getText().toString().contains(" read \"Where is my order?"));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.ysf_message_item_portrait_left).getVisibility());
        body = answer.findViewById(R.id.ysf_message_item_body);
        assertEquals(R.id.ysf_message_item_content, body.getChildAt(0).getId());
    }

    @Test
    public void aFailedMessageShowsItsMarkWhichSendsItAgain() throws Exception {
        ServiceMessageActivity activity = open();
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // the link drops
        ((LinkClient) ServiceLocator.getService(AbortableCallback.class)).close();
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("anyone there?");
        activity.findViewById(R.id.send_message_button).performClick();
        waitFor(() -> list.getAdapter().getCount() >= 2 && ((Message2) list.getAdapter().getItem(1)).getStatus() == MsgStatus.fail);

        View failed = row(list, 1);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ysf_message_item_alert).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.ysf_message_item_progress).getVisibility());
        failed.findViewById(R.id.ysf_message_item_alert).performClick();
        assertEquals(MsgStatus.sending, ((Message2) list.getAdapter().getItem(1)).getStatus());
        waitFor(() -> ((Message2) list.getAdapter().getItem(1)).getStatus() == MsgStatus.fail);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aPictureShowsAsItsThumbnailWhichOpensTheViewer() throws Exception {
        ServiceMessageActivity activity = open();
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        File album = new File(activity.getCacheDir(), "holiday.png");
        Files.copy(new File("src/main/res/drawable/ysf_def_avatar_staff.png").toPath(), album.toPath());
        MediaMessageTest.tap(activity, activity.getString(R.string.ysf_input_panel_photo));
        Intent toPicker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, toPicker).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        shadowOf(activity).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> list.getAdapter().getCount() >= 2 && ((Message2) list.getAdapter().getItem(1)).getStatus() == MsgStatus.success);

        View picture = row(list, 1);
        ImageView thumbnail = picture.findViewById(R.id.message_item_thumb_thumbnail);
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(48, thumbnail.getLayoutParams().width);
        assertEquals(View.GONE, picture.findViewById(R.id.message_item_thumb_progress_text).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.tv_nim_message_item_thumb_button).getVisibility());
        picture.findViewById(R.id.ysf_message_item_content).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatchMessagePictureActivity.class.getName(), viewer.getComponent().getClassName());
        assertArrayEquals(Files.readAllBytes(album.toPath()), Files.readAllBytes(new File(viewer.getStringArrayListExtra("paths").get(0)).toPath()));
        WatchMessagePictureActivity watch = Robolectric.buildActivity(WatchMessagePictureActivity.class, viewer).setup().get();
        assertEquals("1/1", ((TextView) watch.findViewById(R.id.ysf_watch_picture_index)).getText().toString());
        assertTrue(((ImageView) watch.findViewById(R.id.ysf_watch_picture_image)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aFileShowsWithItsIconAndNameAndOpensItsScreen() throws Exception {
        ServiceMessageActivity activity = open();
        ListView list = activity.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter().getCount() > 0);
        File folder = new File(Environment.getExternalStorageDirectory(), "Documents");
        folder.mkdirs();
        Files.write(new File(folder, "report.pdf").toPath(), "a report".getBytes(StandardCharsets.UTF_8));
        MediaMessageTest.tap(activity, activity.getString(R.string.ysf_action_pick_file));
        Intent toPicker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, toPicker).setup().get();
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (String entry : new String[]{"Documents/", "report.pdf  8 B"}) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < files.getAdapter().getCount(); i++) {
                if (files.getAdapter().getItem(i).equals(entry)) {
                    files.performItemClick(null, i, i);
                }
            }
        }
        shadowOf(activity).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> list.getAdapter().getCount() >= 2 && ((Message2) list.getAdapter().getItem(1)).getStatus() == MsgStatus.success);

        View file = row(list, 1);
        assertEquals("report.pdf", ((TextView) file.findViewById(R.id.message_item_file_name_label)).getText().toString());
        assertEquals(R.drawable.ysf_file_icon_document, shadowOf(((ImageView) file.findViewById(R.id.message_item_file_icon_image)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, file.findViewById(R.id.message_item_file_status_label).getVisibility());
        file.findViewById(R.id.ysf_message_item_content).performClick();
        FileDownloadActivity screen = Robolectric.buildActivity(FileDownloadActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("8 B", ((TextView) screen.findViewById(R.id.ysf_file_download_size)).getText().toString());
    }
}
