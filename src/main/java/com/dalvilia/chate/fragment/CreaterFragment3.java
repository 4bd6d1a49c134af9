/*
 * Hosts a pager of six SortFragment2 pages, one per title in TITLES, under a sliding tab strip.
 * onCreateView binds the views and keeps the Unbinder, registers with RxBus and builds the pager.
 * onDestroyView unregisters, then unbinds, which clears the view fields.
 */
package com.dalvilia.chate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.NoCachePagerAdapter;

import java.util.ArrayList;

public class CreaterFragment3 extends Fragment {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_slide_tab)
    SlidingTabLayout mSlideTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Page i gets index i from SortFragment2.newInstance, so tab order and page index stay in
     * step; adding a title adds a page.
     */
    private static final String[] TITLES = {"全部","创作", "职场", "生活", "短视频", "媒体写作"};

    private void initViewPager() {
        // onCreateView can run again on the same instance when the view is rebuilt; clearing first
        // keeps six fragments instead of appending six more.
        fragments.clear();
        for (int i = 0; i < TITLES.length; i++) {
            SortFragment2 fragment = SortFragment2.newInstance(i);
            fragments.add(fragment);
        }
        NoCachePagerAdapter pagerAdapter = new NoCachePagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);

        // With six pages, a limit of 4 keeps up to four pages on each side of the current one;
        // from page 0 that is pages 1 to 4.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // Attached last, after the adapter is set, so the strip has the six pages to match its six
        // titles.
        mSlideTab.setViewPager(mViewPager, TITLES);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creater3, null);
        unbinder = ButterKnife.bind(this, view);
        RxBus.get()
                .register(this);
        initViewPager();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
        // The null check and reset let a repeat call skip unbind, which throws on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
