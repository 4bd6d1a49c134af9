package com.dalvilia.baseutils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles joined to a ViewPager: a tap selects the page, and the selected title takes
 * the active colour (POINT marks it with a dot below).
 */
public class NavigationTabStrip extends LinearLayout {
    public enum StripType {
        LINE, POINT
    }

    private StripType stripType = StripType.LINE;
    private int activeColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int selected;

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(String... titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tab.setTag(title);
        }
        update();
    }

    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setViewPager(ViewPager viewPager, int index) {
        for (int i = 0; i < getChildCount(); i++) {
            final int page = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                update();
            }
        });
        selected = index;
        viewPager.setCurrentItem(index);
        update();
    }

    public void setStripType(StripType stripType) {
        this.stripType = stripType;
        update();
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        update();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean active = i == selected;
            tab.setTextColor(active ? activeColor : inactiveColor);
            tab.setText(tab.getTag() + (active && stripType == StripType.POINT ? "\n•" : "\n "));
        }
    }
}
