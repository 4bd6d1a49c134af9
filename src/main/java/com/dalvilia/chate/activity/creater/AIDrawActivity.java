/*
 * Hosts a single AiDrawFragment in content_fl under the tag "AiDrawFragment", after setting up the
 * status bar with ImmersionBar and adding the back button and title. The fragment is looked up by
 * tag before a new one is created, so a fragment the FragmentManager restored after recreation is
 * reused rather than added a second time.
 */
package com.dalvilia.chate.activity.creater;

import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.fragment.AiDrawFragment;

public class AIDrawActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    private AiDrawFragment aiDrawFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aiDrawFragment = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        // SOFT_INPUT_ADJUST_RESIZE makes the window resize when the soft keyboard opens instead of
        // being covered by it.
        ImmersionBar.with(this)
                .statusBarView(mRootLl)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        bindBackButton();
        setTitleText("AI绘画");
        FragmentManager fm = getSupportFragmentManager();
        aiDrawFragment = (AiDrawFragment) fm.findFragmentByTag("AiDrawFragment");

        // A fresh fragment is created only when none with this tag is found.
        if (aiDrawFragment == null) {
            aiDrawFragment = new AiDrawFragment();
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // The add is committed only when the fragment is not attached yet; a restored one is left
        // in place and the empty transaction is never committed.
        if (!aiDrawFragment.isAdded()) {
            transaction.add(R.id.content_fl, aiDrawFragment, "AiDrawFragment");
            transaction.commit();
        }
    }


}
