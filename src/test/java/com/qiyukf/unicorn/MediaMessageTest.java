package com.qiyukf.unicorn;

import static com.qiyukf.unicorn.WorkSheetTest.openConversation;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.qiyukf.nimlib.sdk.msg.model.Message2;
import com.qiyukf.stub.ServiceServer;
import com.qiyukf.uikit.session.activity.PickImageActivity;
import com.qiyukf.uikit.session.activity.WatchVideoActivity;
import com.qiyukf.unicorn.fileselect.ui.activity.FilePickerActivity;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.media.StorageHelper;
import com.qiyukf.unicorn.files.media.StorageOptions;
import com.qiyukf.unicorn.link.LinkClient;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.cache.userinfo.IMMessageImpl;
import app.im.sdk.msg.model.constant.MsgStatus;
import app.im.sdk.msg.model.constant.MsgType;
import app.media.upload.file.api.attachment.AudioAttachment;
import lib.client.core.msg.model.types.SessionType;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Pictures, video, files and voice sent from the conversation reach the server with their file; a
 * voice message plays when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaMessageTest {
    private ServiceServer server;
    private Application app;
    private ServiceMessageActivity activity;
    private ListView list;
    // the rows before the test's own: the sent message comes next, then the staff's answer
    private int base;

    @Before
    public void open() throws Exception {
        server = new ServiceServer(0);
        activity = openConversation(server);
        app = activity.getApplication();
        // the module's storage and the file provider's folders are this test's app folders (the
        // camera's content uris point there); both are kept statically from the first test otherwise
        StorageHelper.init(app);
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        list = activity.findViewById(R.id.messageListView);
        waitFor(() -> BotProductAdapter.getInstance().getStaff() != null);
        base = list.getAdapter().getCount();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LinkClient.SETTING);
        server.close();
    }

    // up to a minute: the stand-in's answers cross threads and the machine may be busy
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int row) {
        return ((Message2) list.getAdapter().getItem(row)).getContent();
    }

    // the input panel's "+" grid runs the action of that title
    static void tap(Activity activity, String action) {
        activity.findViewById(R.id.action_list_trigger_button).performClick();
        GridView grid = activity.findViewById(R.id.ysf_actions_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.textView);
            if (title.getText().toString().equals(action)) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no action " + action);
    }

    // The picker screen the action opened runs, answers with what the given outside app returns,
    // and its result goes back to the conversation.
    private void pick(Intent answer, byte[] cameraPicture) throws Exception {
        ShadowActivity conversation = shadowOf(activity);
        Intent toPicker = conversation.peekNextStartedActivityForResult().intent;
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, toPicker).setup().get();
        Intent outside = shadowOf(picker).getNextStartedActivity();
        if (cameraPicture != null) {
            // the camera writes its picture through the uri it is given, with the write access granted
            assertTrue((outside.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
            try (OutputStream out = app.getContentResolver().openOutputStream(outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(cameraPicture);
            }
        }
        shadowOf(picker).receiveResult(outside, Activity.RESULT_OK, answer);
        assertTrue(picker.isFinishing());
        conversation.receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aPictureTakenWithTheCameraIsSentWithItsFile() throws Exception {
        byte[] picture = "a camera picture".getBytes(StandardCharsets.UTF_8);
        tap(activity, app.getString(R.string.ysf_input_panel_take));
        // the system asks for the camera; allowed, the action goes on
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        pick(null, picture);
        waitFor(() -> list.getAdapter().getCount() >= base + 2);

        assertTrue(text(base), text(base).contains(".jpg\""));
        assertTrue(text(base + 1), text(base + 1).contains("picture "));
        assertEquals(1, server.files.size());
        assertArrayEquals(picture, server.files.values().iterator().next());
    }

    @Test
    public void aPictureFromTheAlbumIsCopiedAndSent() throws Exception {
        File album = new File(app.getCacheDir(), "holiday.png");
        Files.write(album.toPath(), "an album picture".getBytes(StandardCharsets.UTF_8));
        tap(activity, app.getString(R.string.ysf_input_panel_photo));
        pick(new Intent().setData(Uri.fromFile(album)), null);
        waitFor(() -> list.getAdapter().getCount() >= base + 2);

        assertTrue(text(base + 1), text(base + 1).contains("picture "));
        assertArrayEquals(Files.readAllBytes(album.toPath()), server.files.values().iterator().next());
    }

    @Test
    public void anAlbumPictureThatCannotBeCopiedIsSkipped() throws Exception {
        tap(activity, app.getString(R.string.ysf_input_panel_photo));
        pick(new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.png"))), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(base, list.getAdapter().getCount());
        assertTrue(server.files.isEmpty());
    }

    // the camera records the video (its bytes) of that length (ms); the conversation sends it
    private File recordVideo(String video, int length) throws Exception {
        tap(activity, app.getString(R.string.ysf_action_take_video));
        Intent camera = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(video.getBytes(StandardCharsets.UTF_8));
        }
        // the file behind the uri, in the module's video folder
        File file = new File(StorageHelper.getDirectory(StorageOptions.TYPE_VIDEO), output.getLastPathSegment());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(length, 0));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getCount() >= base + 2);
        return file;
    }

    @Test
    public void aRecordedVideoIsSentWithItsLength() throws Exception {
        File video = recordVideo("a recorded video", 4000);

        assertTrue(text(base), text(base).contains("\"dur\":4000"));
        assertTrue(text(base + 1), text(base + 1).contains("video "));
        assertArrayEquals(Files.readAllBytes(video.toPath()), server.files.values().iterator().next());
    }

    @Test
    public void aChosenVideoIsCopiedAndSent() throws Exception {
        File chosen = new File(app.getCacheDir(), "trip.mp4");
        Files.write(chosen.toPath(), "a chosen video".getBytes(StandardCharsets.UTF_8));
        tap(activity, app.getString(R.string.ysf_action_select_video));
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("video/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        waitFor(() -> list.getAdapter().getCount() >= base + 2);

        assertTrue(text(base), text(base).contains("\"name\":\"trip.mp4\""));
        // the row shows the video: its length (under a second shows as one) and size
        View row = list.getAdapter().getView(base, null, list);
        assertEquals("00:01", ((TextView) row.findViewById(R.id.tv_ysf_item_message_duration)).getText().toString());
        assertEquals("14 B", ((TextView) row.findViewById(R.id.tv_ysf_item_message_size)).getText().toString());
        assertTrue(text(base + 1), text(base + 1).contains("video trip.mp4"));
    }

    @Test
    public void aSentVideoShowsItsLengthPlaysOnATapAndIsSavedToTheGallery() throws Exception {
        File clip = recordVideo("a short clip", 12000);
        View row = list.getAdapter().getView(base, null, list);
        assertEquals("00:12", ((TextView) row.findViewById(R.id.tv_ysf_item_message_duration)).getText().toString());
        assertEquals("12 B", ((TextView) row.findViewById(R.id.tv_ysf_item_message_size)).getText().toString());

        row.findViewById(R.id.ysf_message_item_content).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(list.getAdapter().getItem(base), player.getSerializableExtra("message"));
        VideoView video = Robolectric.buildActivity(WatchVideoActivity.class, player).setup().get().findViewById(R.id.ysf_watch_video_view);
        assertEquals(clip.getPath(), shadowOf(video).getVideoPath());

        // the menu's last entry saves the video into the media store's videos
        row.findViewById(R.id.ysf_message_item_content).performLongClick();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        byte[] saved = new byte[64];
        int length = app.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1)).read(saved);
        assertEquals("a short clip", new String(saved, 0, length, StandardCharsets.UTF_8));

        // its quote entry (before mute and save) shows it over the input, through the chat fragment
        row.findViewById(R.id.ysf_message_item_content).performLongClick();
        menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.getChildAt(menu.getChildCount() - 3).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ysf_message_quote_layout).getVisibility());
    }

    @Test
    public void aVideoOfAMinuteOrMoreShowsItsLengthInMinutesAndSeconds() throws Exception {
        recordVideo("a long clip", 90000);
        View row = list.getAdapter().getView(base, null, list);
        assertEquals("01:30", ((TextView) row.findViewById(R.id.tv_ysf_item_message_duration)).getText().toString());
    }

    @Test
    public void aQuotedVideoIsTakenOffTheInputByTheQuoteCloseButton() throws Exception {
        recordVideo("a clip to quote", 2000);
        list.getAdapter().getView(base, null, list).findViewById(R.id.ysf_message_item_content).performLongClick();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.getChildAt(menu.getChildCount() - 3).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ysf_message_quote_layout).getVisibility());

        activity.findViewById(R.id.ysf_message_quote_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ysf_message_quote_layout).getVisibility());
    }

    @Test
    public void aSentVideoRecalledFromItsMenuShowsAsRecalled() throws Exception {
        recordVideo("a clip sent by mistake", 2000);
        list.getAdapter().getView(base, null, list).findViewById(R.id.ysf_message_item_content).performLongClick();
        ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(app.getString(R.string.ysf_message_recall), ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        waitFor(() -> ((Message2) list.getAdapter().getItem(base)).getStatus() == MsgStatus.recall);

        View row = list.getAdapter().getView(base, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ysf_message_item_withdrawal_tv).getVisibility());
        assertEquals(0.6f, row.findViewById(R.id.ysf_message_item_content).getAlpha(), 0.01f);
        // the recall changes that row only: no line of its own follows the server's answer to the video
        assertEquals(base + 2, list.getAdapter().getCount());
    }

    @Test
    public void aFileChosenInTheFilePickerIsSent() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Documents");
        folder.mkdirs();
        Files.write(new File(folder, "report.pdf").toPath(), "a report".getBytes(StandardCharsets.UTF_8));
        tap(activity, app.getString(R.string.ysf_action_pick_file));
        Intent toPicker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, toPicker).setup().get();
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        click(files, "Documents/");
        click(files, "report.pdf  8 B");
        shadowOf(activity).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> list.getAdapter().getCount() >= base + 2);

        assertTrue(text(base), text(base).contains("\"name\":\"report.pdf\""));
        assertTrue(text(base + 1), text(base + 1).contains("file report.pdf, 8 bytes"));
    }

    private static void click(ListView list, String entry) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(entry)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    // The microphone stand-in: the recording holds the spoken words as text; the message is built
    // as the input panel builds it (the file's md5 and name are added as it leaves).
    private File sendVoice() throws Exception {
        File voice = new File(app.getCacheDir(), "voice.aac");
        Files.write(voice.toPath(), "where is my parcel".getBytes(StandardCharsets.UTF_8));
        AudioAttachment recorded = new AudioAttachment();
        recorded.setMuteMode(voice.getPath());
        recorded.setAuthor(voice.length());
        recorded.setDuration(2500);
        IMMessageImpl message = MessageBuilder.createMessage(SessionHelper.getSessionId(), SessionType.Ysf, MsgType.audio, null);
        message.setAttachment(recorded);
        SessionHelper.dispatchMessage(message, true, true);
        waitFor(() -> list.getAdapter().getCount() >= base + 2);
        return voice;
    }

    @Test
    public void aVoiceMessageLongPressedShowsItsTextFromTheServer() throws Exception {
        sendVoice();
        assertTrue(text(base + 1), text(base + 1).contains("voice message voice.aac"));

        list.getAdapter().getView(base, null, list).findViewById(R.id.ysf_message_item_content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView translated = activity.findViewById(R.id.ysf_translated_text);
        waitFor(() -> translated.getText().length() > 0);

        assertEquals("where is my parcel", translated.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ysf_translate_cancel_button).getVisibility());
    }

    // a view of the voice message's row as the list shows it
    private <T extends View> T voiceRow(int id) {
        return list.getChildAt(base - list.getFirstVisiblePosition()).findViewById(id);
    }

    @Test
    public void aVoiceMessageShowsItsLengthAndPlaysWhenTapped() throws Exception {
        File voice = sendVoice();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(2500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        assertEquals("3\"", this.<TextView>voiceRow(R.id.message_item_audio_duration).getText().toString());

        voiceRow(R.id.ysf_message_item_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(((AnimationDrawable) voiceRow(R.id.message_item_audio_playing_animation).getBackground()).isRunning());

        // at its end the player is let go and the animation stops
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertFalse(((AnimationDrawable) voiceRow(R.id.message_item_audio_playing_animation).getBackground()).isRunning());
    }

    @Test
    public void theScreenStaysOnWhileAVoiceMessagePlays() throws Exception {
        File voice = sendVoice();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(2500, 0));

        voiceRow(R.id.ysf_message_item_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
