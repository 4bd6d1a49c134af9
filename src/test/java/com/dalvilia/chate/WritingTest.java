package com.dalvilia.chate;

import static com.dalvilia.chate.AppSteps.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.chate.activity.creater.CreateActivity;
import com.dalvilia.chate.activity.creater.CreaterActivity2;
import com.dalvilia.chate.activity.creater.NovelWritingActivity;
import com.dalvilia.chate.activity.creater.PoeticActivity;
import com.dalvilia.chate.activity.creater.ResultActivity;
import com.dalvilia.chate.activity.creater.ResultShowActivity;
import com.dalvilia.chate.activity.home.SearchActivity;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.FileUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import com.dalvilia.chate.fragment.CreaterFragment2;
import com.dalvilia.chate.widget.StreamEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Template writing, one-click article, fixed-form writers, search, live counts. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    @Before
    public void setUp() {
        signIn("13800000071");
        vip();
    }

    /** Lets the result screen stream and type its text out, and returns the text. */
    private static String streamed(ResultShowActivity result) {
        StreamEditText text = view(result, "m_result_tv");
        waitFor(() -> text.length() > 0 && !text.isTyping() && text.getText().toString().endsWith("。"));
        return text.getText().toString();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        list.getLayoutManager().findViewByPosition(position).performClick();
        idle(0);
    }

    @Test
    public void aTemplateFormWritesAStreamedText() {
        TextBean catalogue = new Gson().fromJson(FileUtil.readJson(RuntimeEnvironment.getApplication(), "newsort.data"), TextBean.class);
        TextBean leave = catalogue.sorts.get(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreaterActivity2.class)
                .putExtra("title", leave.title).putExtra("promptId", leave.promptId).putExtra("creaters", (Serializable) leave.creaters);
        CreaterActivity2 form = Robolectric.buildActivity(CreaterActivity2.class, intent).setup().get();
        ViewGroup rows = view(form, "layout");
        ((EditText) rows.getChildAt(0).findViewById(R.id.m_input_et)).setText("家里有事");
        tap(form, "m_create_tv");
        assertEquals("请输入你想输入的内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) rows.getChildAt(1).findViewById(R.id.m_input_et)).setText("2");
        assertEquals("4/100", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.m_size_tv)).getText().toString());
        tap(form, "m_create_tv");

        ResultShowActivity result = next(form, ResultShowActivity.class);
        idle(900);
        String text = streamed(result);
        assertTrue(text, text.contains("家里有事"));
        assertEquals(text.length() + "字", text(result, "result_size_tv"));
        tap(result, "m_copy");
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCustomChoiceSendsTheTypedText() {
        TextBean catalogue = new Gson().fromJson(FileUtil.readJson(RuntimeEnvironment.getApplication(), "newsort.data"), TextBean.class);
        TextBean summary = catalogue.sorts.get(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreaterActivity2.class)
                .putExtra("title", summary.title).putExtra("promptId", summary.promptId).putExtra("creaters", (Serializable) summary.creaters);
        CreaterActivity2 form = Robolectric.buildActivity(CreaterActivity2.class, intent).setup().get();
        ViewGroup rows = view(form, "layout");
        ((EditText) rows.getChildAt(0).findViewById(R.id.m_input_et)).setText("整理客户资料");
        ((GridView) rows.getChildAt(1).findViewById(R.id.m_table_gv)).performItemClick(null, 3, 3);
        ((EditText) rows.getChildAt(1).findViewById(R.id.m_input_et)).setText("季度总结");
        tap(form, "m_create_tv");
        ParamsInfos sent = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getParcelableExtra("key_index");
        assertEquals("季度总结", sent.conditions.get(1));
    }

    @Test
    public void searchFindsAToolAndKeepsItsHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, "creation_top_edit", "请假");
        tap(search, "creation_top_search");
        RecyclerView results = view(search, "creation_search_rv");
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) view(search, "rcv_search")).getAdapter().getItemCount());
        tapRow(results, 0);
        CreaterActivity2 form = next(search, CreaterActivity2.class);
        assertEquals("请假条", text(form, "m_title_tv"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(again, "creation_top_edit", "没有这个工具");
        tap(again, "creation_top_search");
        assertEquals("暂无搜索结果...", ShadowToast.getTextOfLatestToast());
        assertEquals("请假,", again.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", ""));
    }

    @Test
    public void theResultScreenRewritesForKey1019() {
        ParamsInfos params = new ParamsInfos();
        params.content = "春天来了。花开了。";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultShowActivity.class)
                .putExtra("key", "1019").putExtra("key_index", params);
        ResultShowActivity result = Robolectric.buildActivity(ResultShowActivity.class, intent).setup().get();
        idle(900);
        assertEquals("换言之，花开了。换言之，春天来了。", streamed(result));
    }

    @Test
    public void oneClickArticleStreamsFromTheRequest() {
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        type(create, "m_input_et", "写一篇关于秋天的短文");
        assertEquals("10/500", text(create, "m_size_tv"));
        tap(create, "m_create_tv");
        waitFor(() -> org.robolectric.Shadows.shadowOf(create).peekNextStartedActivity() != null);
        ResultShowActivity result = next(create, ResultShowActivity.class);
        idle(900);
        assertTrue(streamed(result).contains("秋天"));
    }

    @Test
    public void fixedFormWritersAnswerInlineAndOnTheResultScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CreaterFragment2()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        tapRow(list, 0);
        NovelWritingActivity novel = next(host, NovelWritingActivity.class);
        assertEquals("需求", text(novel, "begin_tv"));
        type(novel, "begin_et", "乌鸦喝水的故事");
        tap(novel, "start_generation_btn");
        waitFor(() -> text(novel, "result_tv").length() > 0);
        assertTrue(text(novel, "result_tv").contains("乌鸦"));

        idle(2100);
        tapRow(list, 6);
        PoeticActivity poetic = next(host, PoeticActivity.class);
        type(poetic, "keyword_et", "明月");
        tap(poetic, "start_generation_btn");
        waitFor(() -> org.robolectric.Shadows.shadowOf(poetic).peekNextStartedActivity() != null);
        ResultActivity result = next(poetic, ResultActivity.class);
        assertEquals("诗歌情诗", text(result, "m_title_tv"));
        assertTrue(text(result, "result_tv").contains("明月"));
    }
}
