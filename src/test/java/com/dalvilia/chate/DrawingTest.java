package com.dalvilia.chate;

import static com.dalvilia.chate.AppSteps.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.chate.activity.creater.AIDrawActivity;
import com.dalvilia.chate.activity.creater.AIDrawCursesActivity;
import com.dalvilia.chate.activity.creater.AIDrawResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Prompt to image with a style and a ratio, saved to the gallery; the prompt-word reference. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1600, 1600);
    }

    @Test
    public void aPromptWithAStyleAndARatioGivesAnImage() {
        com.dalvilia.chate.backend.Backend.app();
        signIn("13800000081");
        vip();
        AIDrawActivity draw = Robolectric.buildActivity(AIDrawActivity.class).setup().get();
        waitFor(() -> text(draw, "aisle_tv2").equals("今日剩余免费次数：10"));
        tap(draw, "submit_gv");
        assertEquals("请输入具体描述", ShadowToast.getTextOfLatestToast());

        type(draw, "input_et", "雪山下的小木屋");
        assertEquals("7/255", text(draw, "number_tv"));
        RecyclerView ratios = view(draw, "picture_scale_rv");
        layOut(ratios);
        ratios.getLayoutManager().findViewByPosition(1).performClick();
        RecyclerView styles = view(draw, "style_rv");
        layOut(styles);
        styles.getLayoutManager().findViewByPosition(2).findViewById(R.id.ll2).performClick();
        tap(draw, "submit_gv");
        waitFor(() -> Shadows.shadowOf(draw).peekNextStartedActivity() != null);

        AIDrawResultActivity result = next(draw, AIDrawResultActivity.class);
        assertEquals("雪山下的小木屋", text(result, "call_word_tv"));
        assertTrue(result.getIntent().getStringExtra("TITLE").endsWith("_768x1024.png"));

        tap(result, "submit_gv");
        waitFor(() -> "文件已添加到相册".contentEquals(result.getTitle()));
    }

    @Test
    public void aFreeUserDrawsWithinTheFreeCount() {
        com.dalvilia.chate.backend.Backend.app();
        signIn("13800000082");
        AIDrawActivity draw = Robolectric.buildActivity(AIDrawActivity.class).setup().get();
        type(draw, "input_et", "海边的灯塔");
        tap(draw, "submit_gv");
        waitFor(() -> Shadows.shadowOf(draw).peekNextStartedActivity() != null);
        assertEquals("海边的灯塔", text(next(draw, AIDrawResultActivity.class), "call_word_tv"));
    }

    @Test
    public void theDrawingScreenIsRecreatedWithItsFragment() {
        AIDrawActivity draw = Robolectric.buildActivity(AIDrawActivity.class).setup().recreate().get();
        assertNotNull(draw.getSupportFragmentManager().findFragmentByTag("AiDrawFragment"));
    }

    @Test
    public void thePromptWordsListGroupsAndWords() {
        AIDrawCursesActivity curses = Robolectric.buildActivity(AIDrawCursesActivity.class).setup().get();
        assertEquals(5, ((RecyclerView) view(curses, "left_rv")).getAdapter().getItemCount());
        assertEquals(30, ((RecyclerView) view(curses, "right_rv")).getAdapter().getItemCount());
    }
}
