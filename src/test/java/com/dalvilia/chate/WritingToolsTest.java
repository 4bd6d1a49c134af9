package com.dalvilia.chate;

import static com.dalvilia.chate.backend.Backend.app;
import static com.dalvilia.chate.backend.Backend.await;
import static com.dalvilia.chate.backend.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.dalvilia.baseutils.widget.ScaleView;
import com.dalvilia.chate.activity.home.AIChatActivity;
import com.dalvilia.chate.activity.home.AIContinueActivity;
import com.dalvilia.chate.activity.home.AICreateActivity;
import com.dalvilia.chate.activity.home.CompareActivity;
import com.dalvilia.chate.activity.home.ExampleTxtActivity;
import com.dalvilia.chate.activity.home.ExtractWordActivity;
import com.dalvilia.chate.activity.home.OriginalActivity;
import com.dalvilia.chate.activity.home.SpeedActivity;
import com.dalvilia.chate.activity.home.SummaryActivity;
import com.dalvilia.chate.adapter.ChatAdapter;
import com.dalvilia.chate.adapter.CompareAdapter;
import com.dalvilia.chate.utils.CommonSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The writing tools, each through its screen: type, tap, read the result. */
@RunWith(RobolectricTestRunner.class)
public class WritingToolsTest {

    private static <T extends Activity> T open(Class<T> screen, String phone) {
        app();
        signIn(phone);
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String awaitText(Activity activity, int id) {
        await(() -> text(activity, id).length() > 0);
        return text(activity, id);
    }

    @Test
    public void writingExpertAnswersTheQuestion() {
        AIChatActivity chat = open(AIChatActivity.class, "13800000011");
        ((EditText) chat.findViewById(R.id.m_input_et)).setText("写一段关于春天的句子");
        tap(chat, R.id.m_send_iv);
        ChatAdapter adapter = (ChatAdapter) ((ListView) chat.findViewById(R.id.m_chat_lv)).getAdapter();
        await(() -> adapter.getCount() > 0);
        assertTrue(adapter.getItem(0).answer, adapter.getItem(0).answer.contains("春天"));
        assertEquals("写一段关于春天的句子", adapter.getItem(0).question);
    }

    @Test
    public void articleIsWrittenAndAnEmptyRequestIsRefused() {
        AICreateActivity create = open(AICreateActivity.class, "13800000012");
        tap(create, R.id.m_create_tv);
        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.m_input_et)).setText("写一篇关于秋天的文章");
        tap(create, R.id.m_create_tv);
        assertTrue(awaitText(create, R.id.m_result_tv).contains("秋天"));
    }

    @Test
    public void paragraphIsContinuedWithinTheGivenLength() {
        AIContinueActivity next = open(AIContinueActivity.class, "13800000013");
        ((EditText) next.findViewById(R.id.m_input_et)).setText("清晨的公园里很安静。");
        ((EditText) next.findViewById(R.id.m_size_et)).setText("700");
        tap(next, R.id.m_create_tv);
        assertEquals("续写字数最多600字!", ShadowToast.getTextOfLatestToast());
        ((EditText) next.findViewById(R.id.m_size_et)).setText("100");
        tap(next, R.id.m_create_tv);
        assertTrue(awaitText(next, R.id.m_result_tv).contains("接着，"));
    }

    @Test
    public void rewriteScoresOriginalityAndShortTextOffersTheArticleTool() {
        OriginalActivity original = open(OriginalActivity.class, "13800000014");
        String input = "春天来了，万物复苏。小草从土里探出头来，柳树抽出了新的枝条。孩子们在田野里奔跑，放着风筝，笑声传得很远很远。";
        ((EditText) original.findViewById(R.id.m_input_et)).setText(input);
        tap(original, R.id.m_ai_original_tv);
        assertTrue(awaitText(original, R.id.m_result_tv).contains("换言之"));
        assertTrue(text(original, R.id.m_originality_tv).length() > 0);

        ((EditText) original.findViewById(R.id.m_input_et)).setText("太短了");
        tap(original, R.id.m_ai_original_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AICreateActivity.class.getName(), shadowOf(original).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoTextsAreCompared() {
        CompareActivity compare = open(CompareActivity.class, "13800000015");
        ((EditText) compare.findViewById(R.id.m_input1_et)).setText("今天天气很好");
        ((EditText) compare.findViewById(R.id.m_input2_et)).setText("今天天气不好");
        tap(compare, R.id.m_compare_tv);
        assertEquals("相似度：83.33%", awaitText(compare, R.id.m_similarity_tv));
    }

    @Test
    public void keywordsAreExtracted() {
        ExtractWordActivity words = open(ExtractWordActivity.class, "13800000016");
        ((EditText) words.findViewById(R.id.m_input_et)).setText("读书读书读书写作写作运动");
        tap(words, R.id.m_extract_tv);
        CompareAdapter adapter = (CompareAdapter) ((ListView) words.findViewById(R.id.m_compare_lv)).getAdapter();
        await(() -> adapter.getCount() > 0);
        assertEquals("读书", adapter.getItem(0).word);
    }

    @Test
    public void summaryIsMade() {
        SummaryActivity summary = open(SummaryActivity.class, "13800000017");
        ((EditText) summary.findViewById(R.id.m_input_et)).setText("第一句话。中间的话。最后一句话。");
        tap(summary, R.id.m_summary_tv);
        assertEquals("第一句话。……最后一句话。", awaitText(summary, R.id.m_summary_txt_tv));
    }

    @Test
    public void templatesAreListedByKindAndCopied() {
        ExampleTxtActivity samples = open(ExampleTxtActivity.class, "13800000018");
        ViewPager pager = samples.findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        ListView list = samples.findViewById(R.id.m_sample_lv);
        list.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) samples.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("工作总结"));
    }

    @Test
    public void speechSpeedIsSaved() {
        SpeedActivity speed = open(SpeedActivity.class, "13800000019");
        ((ScaleView) speed.findViewById(R.id.speed)).setProgress(80);
        tap(speed, R.id.ok);
        assertEquals("80", CommonSetting.instance().getVoiceSpeed());
        assertTrue(speed.isFinishing());
    }
}
