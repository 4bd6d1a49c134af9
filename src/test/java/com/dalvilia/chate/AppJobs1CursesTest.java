package com.dalvilia.chate;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.chate.activity.creater.AIDrawCursesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the prompt-word reference lists the asset's groups and all their words. */
@RunWith(RobolectricTestRunner.class)
public class AppJobs1CursesTest {

    @Test
    public void thePromptWordsListGroupsAndWords() {
        AIDrawCursesActivity curses = Robolectric.buildActivity(AIDrawCursesActivity.class).setup().get();
        RecyclerView groups = curses.findViewById(R.id.left_rv);
        RecyclerView words = curses.findViewById(R.id.right_rv);
        assertEquals(5, groups.getAdapter().getItemCount());
        assertEquals(30, words.getAdapter().getItemCount());
    }
}
