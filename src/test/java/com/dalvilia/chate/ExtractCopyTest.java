package com.dalvilia.chate;

import static com.dalvilia.chate.backend.Backend.app;
import static com.dalvilia.chate.backend.Backend.await;
import static com.dalvilia.chate.backend.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.dalvilia.chate.activity.home.AddMediaActivity;
import com.dalvilia.chate.activity.home.ExtractCopyActivity;
import com.dalvilia.chate.adapter.NoCachePagerAdapter;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Text extraction: from a video link, from a local media file, from TXT and Word. */
@RunWith(RobolectricTestRunner.class)
public class ExtractCopyTest {
    private ExtractCopyActivity activity;

    @Before
    public void signedIn() {
        app();
        signIn("13800000002");
        activity = Robolectric.buildActivity(ExtractCopyActivity.class).setup().get();
    }

    private View page(int index) {
        ViewPager pager = activity.findViewById(R.id.vp);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((NoCachePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private String extractLink(View page, String link) {
        ((EditText) page.findViewById(R.id.m_link_et)).setText(link);
        page.findViewById(R.id.m_extract_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((EditText) page.findViewById(R.id.m_result_et)).getText().toString();
    }

    @Test
    public void linkTextIsExtractedAndARepeatedLinkComesFromTheCache() {
        View page = page(0);
        extractLink(page, "https://v.example.com/share/1");
        EditText result = page.findViewById(R.id.m_result_et);
        await(() -> result.length() > 0);
        String text = result.getText().toString();
        assertTrue(text, text.contains("video_"));

        activity = Robolectric.buildActivity(ExtractCopyActivity.class).setup().get();
        assertEquals(text, extractLink(page(0), " https://v.example.com/share/1 "));
    }

    @Test
    public void anInvalidLinkIsRefused() {
        extractLink(page(0), "not a link");
        await(() -> "链接无法解析".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the file through the picker, as the "add" row of the page opens it. */
    private String pick(View page, File file) {
        page.findViewById(R.id.m_add_ll).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        AddMediaActivity media = Robolectric.buildActivity(AddMediaActivity.class, picker).setup().get();
        ListView list = media.findViewById(R.id.m_media_lv);
        await(() -> list.getCount() > 0);
        int position = 0;
        while (!list.getItemAtPosition(position).equals(file.getName())) position++;
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        EditText result = page.findViewById(R.id.m_result_et);
        await(() -> result.length() > 0);
        return result.getText().toString();
    }

    @Test
    public void aLocalMediaFileIsTranscribed() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "talk.mp3");
        Files.write(file.toPath(), "今天我们聊聊读书。读书让人开阔。".getBytes(StandardCharsets.UTF_8));
        assertEquals("今天我们聊聊读书。读书让人开阔。", pick(page(1), file));
    }

    @Test
    public void textComesFromTxtAndWordFiles() throws Exception {
        File txt = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        Files.write(txt.toPath(), "纯文本的文案".getBytes(StandardCharsets.UTF_8));
        assertEquals("纯文本的文案", pick(page(2), txt));

        File docx = new File(Environment.getExternalStorageDirectory(), "draft.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Word里的文案");
            doc.write(out);
        }
        ((EditText) page(2).findViewById(R.id.m_result_et)).setText("");
        assertEquals("Word里的文案", pick(page(2), docx).trim());
    }
}
