/*
 * Hosts a chat screen for one PrivateAssistant passed in the launching intent. The assistant's
 * name becomes the title, the title text and back icon are coloured with title_color, and a
 * HomeFragment3 built for that assistant is placed in content_fl. The fragment is looked up by its
 * tag first, so an existing instance is reused instead of being added again.
 */
package com.dalvilia.chate.activity.creater;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.fragment.HomeFragment3;
import com.dalvilia.chate.network.bean.PrivateAssistant;

public class ChatActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTV;
    @BindView(R.id.m_back_iv)
    ImageView mBackIV;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll))
                .蟘垸罡牚霦嵕蚾喂鳄选(false)
                .砵訮鎚蔮(false)
                .髟掐(true)
                .罹琞摪灑釶怷絥襰灏蓟瑱(16)
                .鷼蕩();

        // The intent must carry this extra; without it, getName on the next lines would throw.
        PrivateAssistant assistant = (PrivateAssistant) getIntent().getSerializableExtra("EXTRA_PRIVATE_ASSISTANT");
        bindBackButton();
        setTitleText(assistant.getName());
        mTitleTV.setTextColor(getResources().getColor(R.color.title_color));
        mTitleTV.setTypeface(null, Typeface.BOLD);
        // MULTIPLY tinting keeps the icon's shape and recolours it with title_color.
        mBackIV.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mBackIV.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.title_color)));


        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager may already hold the fragment under
        // this tag, so a new one is built only when none is found.
        HomeFragment3 fragment = (HomeFragment3) fragmentManager.findFragmentByTag("HomeFragment3"); //查找Fragment实例
        if (fragment == null) { //不存在就创建
            fragment = HomeFragment3.newInstance(assistant);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction(); //创建并启动事务
        // The isAdded guard stops a reused fragment from being added a second time, which would
        // fail.
        if (!fragment.isAdded()) {
            transaction.add(R.id.content_fl, fragment, "HomeFragment3");
            transaction.commit(); //提交事务
        }
    }
}
