/*
 * Shows a screen whose title bar has a back icon that closes the activity. It overrides
 * BaseActivity's getLayoutId to choose the layout and initData to style the title bar. The view
 * fields and the click handler are filled and wired by the matching view binding class.
 */
package com.dalvilia.chate.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.utils.Utils;

public class ContactActivity extends BaseActivity {



    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_iv)
    ImageView mBackIV;

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so any other id does nothing.
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(ContactActivity.this, mRootLl);
        mTitleTv.setText("联系我们");
        mTitleTv.setTextColor(getResources().getColor(R.color.title_color));
        // MULTIPLY colors the icon's opaque pixels with title_color while its transparent areas
        // stay clear, so the icon matches the title text.
        mBackIV.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mBackIV.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.title_color)));
    }
}
