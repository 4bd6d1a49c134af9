/*
 * Activity that shows the activity_original layout and does no setup in initData.
 */
package com.dalvilia.chate.activity.home;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;

public class OriginalActivity2 extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

    @Override
    protected void initData() {
    }
}
