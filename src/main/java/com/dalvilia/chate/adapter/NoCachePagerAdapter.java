/*
 * Pages a list of fragments supplied by the caller in a ViewPager, and stops
 * FragmentStatePagerAdapter from reusing cached fragment instances or saved fragment state. Before
 * each page is created, instantiateItem uses reflection to empty the superclass's private
 * mFragments and mSavedState lists. It then lets the superclass build the page, which calls
 * getItem. The fragments come in through setFragments.
 */
package com.dalvilia.chate.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NoCachePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, not null. setFragments may replace it with null, which getCount treats as zero
     * pages.
     */
    List<Fragment> fragments = new ArrayList<>();

    public NoCachePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // For a non-null list, an out-of-range position throws IndexOutOfBoundsException.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has an empty title.
        return "";
    }

    @Override
    public @NonNull Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Clear the parent's cached fragments and saved states so each item is built anew
        try {
            Class<?> pagerAdapter = getClass().getSuperclass();
            if (pagerAdapter != null) {
                Field fileds = pagerAdapter.getDeclaredField("mFragments");
                fileds.setAccessible(true);
                List<Fragment> mFragments = (List<Fragment>) fileds.get(this);
                if (mFragments != null) {
                    mFragments.clear();
                }

                Field states = pagerAdapter.getDeclaredField("mSavedState");
                states.setAccessible(true);
                List<Fragment.SavedState> mSavedState = (List<Fragment.SavedState>) states.get(this);
                if (mSavedState != null) {
                    mSavedState.clear();
                }
            }

        } catch (Exception e) {
            // Any reflection failure, such as a missing field, is rethrown unchecked, so page
            // creation fails instead of quietly going on with the cache.
            throw new RuntimeException(e);
        }

        // With both lists emptied, the superclass finds no cached fragment for this position, so
        // it takes a new one from getItem and attaches it without restored state.
        return super.instantiateItem(container, position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
