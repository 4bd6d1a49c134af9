/*
 * Shows a screen titled 文案提取 with three tabs: short-video link, local audio/video, and TXT/Word.
 * initView fills the fragments list in the same order as tabTitles and hands it to a
 * NoCachePagerAdapter. It then links the NavigationTabStrip to the pager, styled with a point
 * indicator, a sans-serif font, and white active and grey inactive colours. The back button
 * finishes the activity.
 */
package com.dalvilia.chate.activity.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvilia.baseutils.widget.NavigationTabStrip;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.NoCachePagerAdapter;
import com.dalvilia.chate.fragment.ExtractCopyLinkFragment;
import com.dalvilia.chate.fragment.ExtractCopyTxtFragment;
import com.dalvilia.chate.fragment.ExtractCopyVideoFragment;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;

public class ExtractCopyActivity extends AudioBaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.nts_top)
    NavigationTabStrip tab;
    /**
     * Titles are paired with fragments by position, so this order must follow the add order in
     * initView.
     */
    private String[] tabTitles = new String[]{"短视频链接", "本地音视频","TXT/Word"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @OnClick({R.id.m_back_iv})
    public void OnClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
            return;
        }
    }


    @Override
    protected void initView() {
        mTitleTv.setText("文案提取");
        Utils.setStatusBar(this, mRootLl);
        // Each call to initView appends three new fragments to this shared list, so it is meant to
        // run once per activity instance.
        fragments.add(new ExtractCopyLinkFragment());
        fragments.add(new ExtractCopyVideoFragment());
        fragments.add(new ExtractCopyTxtFragment());
        NoCachePagerAdapter adapter = new NoCachePagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With three pages, a limit of 3 lets the pager keep every page it has created rather than
        // destroying the ones it moves away from.
        mViewPager.setOffscreenPageLimit(3);
        tab.setTitles(tabTitles);
        tab.setTypeface(Typeface.SANS_SERIF);
        // Starts the strip at index 0 to match the pager's current item set above.
        tab.setViewPager(mViewPager, 0);
        tab.setStripType(NavigationTabStrip.StripType.POINT);
        tab.setActiveColor(Color.parseColor("#ffffff"));
        tab.setInactiveColor(Color.parseColor("#949494"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_copy;
    }


}
