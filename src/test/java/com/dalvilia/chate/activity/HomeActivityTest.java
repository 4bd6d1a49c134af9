package com.dalvilia.chate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvilia.chate.R;
import com.dalvilia.chate.backend.Backend;
import com.dalvilia.chate.activity.creater.CreateActivity;
import com.dalvilia.chate.activity.creater.CreaterActivity2;
import com.dalvilia.chate.adapter.NoCachePagerAdapter;
import com.dalvilia.chate.fragment.CreaterFragment3;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.FileUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its four tabs, leaving it, and the creation catalogue. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The screens talk to the backend, so its stand-in runs. */
    @Before
    public void startBackend() {
        Backend.server();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTab(HomeActivity home, int tab, int labelId, int iconId, int checkedIcon) {
        assertEquals(tab, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(home.getResources().getColor(R.color.title_color), ((TextView) home.findViewById(labelId)).getCurrentTextColor());
        assertEquals(checkedIcon, shadowOf(((android.widget.ImageView) home.findViewById(iconId)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tabsSwitchByTapAndBySwipe() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.m_creater_ll).performClick();
        idle();
        assertTab(home, 2, R.id.m_creater_tv, R.id.m_creater_iv, R.mipmap.icon_creator_checked);
        assertEquals(home.getResources().getColor(R.color.txt_gray), ((TextView) home.findViewById(R.id.m_home_tv)).getCurrentTextColor());
        home.findViewById(R.id.private_assistant_ll).performClick();
        idle();
        assertTab(home, 1, R.id.m_tool_tv, R.id.m_tool_iv, R.mipmap.icon_private_assistant_checked);
        // a swipe ends by selecting the page, as setCurrentItem does
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3);
        idle();
        assertTab(home, 3, R.id.m_mine_tv, R.id.m_mine_iv, R.mipmap.icon_mine_checked);
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private static RecyclerView catalogue(HomeActivity home, ViewPager pages, int tab) {
        pages.setCurrentItem(tab);
        idle();
        return ((NoCachePagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.m_sort_rv);
    }

    @Test
    public void catalogueListsTheAssetItemsUnderItsSixTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.m_creater_ll).performClick();
        idle();
        CreaterFragment3 creater = (CreaterFragment3) ((NoCachePagerAdapter) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter()).getItem(2);
        ViewPager pages = creater.getView().findViewById(R.id.viewpager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) creater.getView().findViewById(R.id.m_slide_tab)).getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        assertEquals("短视频", ((TextView) tabs.getChildAt(4)).getText().toString());
        TextBean asset = new Gson().fromJson(FileUtil.readJson(home, "create.data"), TextBean.class);
        for (int tab = 0; tab < 6; tab++) {
            int expected = 0;
            for (TextBean item : asset.sorts) if (tab == 0 || item.type == tab) expected++;
            assertEquals("tab " + tab, expected, catalogue(home, pages, tab).getAdapter().getItemCount());
        }
    }

    @Test
    public void tappingACatalogueItemOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.m_creater_ll).performClick();
        idle();
        CreaterFragment3 creater = (CreaterFragment3) ((NoCachePagerAdapter) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter()).getItem(2);
        RecyclerView all = catalogue(home, creater.getView().findViewById(R.id.viewpager), 0);
        TextBean asset = new Gson().fromJson(FileUtil.readJson(home, "create.data"), TextBean.class);
        all.getChildAt(0).performClick();
        assertEquals(CreateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        int template = 0;
        while (asset.sorts.get(template).creaters == null) template++;
        all.scrollToPosition(template);
        idle();
        all.findViewHolderForAdapterPosition(template).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CreaterActivity2.class.getName(), opened.getComponent().getClassName());
        assertEquals(asset.sorts.get(template).promptId, opened.getStringExtra("promptId"));
    }

    @Test
    public void mineTabOpensTheScreensOfItsMenuAndServices() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.m_mine_ll).performClick();
        idle();
        home.findViewById(R.id.min_ll4).performClick();
        // butterknife's click debouncing re-enables clicks from the main looper
        idle();
        assertEquals("com.dalvilia.chate.activity.mine.SetActivity2", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RecyclerView services = home.findViewById(R.id.my_service);
        services.getChildAt(1).performClick();
        assertEquals("com.dalvilia.chate.activity.home.OriginalActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
