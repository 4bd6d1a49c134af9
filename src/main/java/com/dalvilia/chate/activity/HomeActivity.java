/*
 * Runs a four-tab home screen in which a ViewPager holds four fragments and a bottom bar of icon
 * and label pairs shows which page is current. selectTab recolours the bar after a tab click, a
 * swipe, a new intent or an RxBus "refresh" event. initData builds the pager, registers for RxBus
 * events, resets some per-day preferences when the stored date differs from today, shows popups
 * and then calls initSdcard. The bottom bar is hidden while the soft keyboard is up, driven by the
 * ImmersionBar keyboard listener or by keyboard events on the bus. onResume checks the version
 * each time, and a second Back press within two seconds finishes the activity.
 */
package com.dalvilia.chate.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.mingyang.jni.curl.utils.Misc;
import com.dalvilia.baseutils.BaseUtils.TimeFormatter;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.NoCachePagerAdapter;
import com.dalvilia.chate.dialog.ConfirmDialog;
import com.dalvilia.chate.dialog.PromptDialog;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.fragment.CreaterFragment3;
import com.dalvilia.chate.fragment.HomeFragment4;
import com.dalvilia.chate.fragment.MineFragment;
import com.dalvilia.chate.fragment.PrivateAssistantFragment2;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.clipboard.PopupManager;
import com.dalvilia.chate.clipboard.VipManager2;
import com.dalvilia.chate.ads.ConnectionHelper;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.PermissionUtils;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.Utils;
import com.qiyukf.unicorn.bridge.u7bd9u7aa7u6803u84dfu8d44_2;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {



    /**
     * Filled by HomeActivity_ViewBinding from activity_main; each tab has an icon and a label that
     * selectTab recolours together.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.m_home_iv)
    ImageView mHomeIv;
    @BindView(R.id.m_home_tv)
    TextView mHomeTv;
    @BindView(R.id.m_creater_iv)
    ImageView mCreaterIv;
    @BindView(R.id.m_creater_tv)
    TextView mCreaterTv;
    @BindView(R.id.m_tool_iv)
    ImageView mToolIv;
    @BindView(R.id.m_tool_tv)
    TextView mToolTv;
    @BindView(R.id.m_mine_iv)
    ImageView mMineIv;
    @BindView(R.id.m_mine_tv)
    TextView mMineTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;

    /**
     * List position is the tab index used throughout: 0 home, 1 private assistant, 2 creator, 3
     * mine.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    NoCachePagerAdapter pagerAdapter;
    /**
     * Set by selectTab and onNewIntent, but read only once in initData to choose the starting
     * page, so a fresh launch opens tab 0.
     */
    int currentIndex = 0;

    /**
     * The directory, certificate, connection and user-id setup runs only when the
     * MANAGE_EXTERNAL_STORAGE check passes, while the VIP check runs either way. It is called from
     * initData and again on each init_sdcard event, so these steps can run more than once.
     */
    private void initSdcard() {
        //初始化证书
        if (PermissionUtils.checkPermission(HomeActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            Utils.createDirectory();
            UserBizInfo.instance();
            Misc.copyCertFile(HomeActivity.this);
            ConnectionHelper.INSTANCE.connect();
            CryptographicUtils cryptographicUtils = new CryptographicUtils();
            UserBizInfo.instance();
            cryptographicUtils.setUserId(UserBizInfo.userid, HomeActivity.this);
        }

        VipManager2.getInstance(HomeActivity.this).checkVip("", null);
    }

    private void setBottomVisible(boolean isVisible, int keyboardHeight) {
        if (isVisible)
            mBottomLl.setVisibility(View.GONE);
        else {
            mBottomLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates all four tabs in one pass: the matching tab gets title_color and its checked icon,
     * and the others get txt_gray and unchecked icons. An index outside 0 to 3 leaves every tab
     * unchecked. It does not move the pager, so callers pair it with setCurrentItem.
     */
    private void selectTab(int index) {
        currentIndex = index;
        mHomeTv.setTextColor(getResources().getColor(index == 0 ? R.color.title_color : R.color.txt_gray));
        mHomeIv.setImageResource(index == 0 ? R.mipmap.icon_home_checked : R.mipmap.icon_home_unchecked);
        mToolTv.setTextColor(getResources().getColor(index == 1 ? R.color.title_color : R.color.txt_gray));
        mToolIv.setImageResource(index == 1 ? R.mipmap.icon_private_assistant_checked : R.mipmap.icon_private_assistant_unchecked);
        mCreaterTv.setTextColor(getResources().getColor(index == 2 ? R.color.title_color : R.color.txt_gray));
        mCreaterIv.setImageResource(index == 2 ? R.mipmap.icon_creator_checked : R.mipmap.icon_creator_unchecked);
        mMineTv.setTextColor(getResources().getColor(index == 3 ? R.color.title_color : R.color.txt_gray));
        mMineIv.setImageResource(index == 3 ? R.mipmap.icon_mine_checked : R.mipmap.icon_mine_unchecked);
    }

    /**
     * Zero means no earlier Back press is waiting for confirmation.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second finishes the
        // activity; presses 2500 ms apart only restart the window and show the toast again.
        if (lastBackPressTime == 0 || currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            ToastUtil.show(HomeActivity.this, "再按一次退出程序");
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call in initData so events stop reaching a destroyed activity;
        // clearing the handler also drops a pending first-login check.
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without an index extra this falls back to tab 0, and the page switch is not animated.
        int index = intent.getIntExtra("index", 0);
        currentIndex = index;
        selectTab(index);
        mViewPager.setCurrentItem(index, false);
    }

    /**
     * Dispatches on the event title and ignores titles it does not list; a null title would throw
     * at equals. Events arrive on the main thread, so views are changed directly.
     */
    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(PlaybackData playbackData) {
        String title = playbackData.title;
        if (title.equals("init_sdcard")) {
            initSdcard();
        } else if (title.equals("login")) {
            // The first-login check waits 3000 ms on the activity's handler so that onDestroy can
            // cancel it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UserBizInfo.instance().isFirstLogin){
                        PopupManager.getInstance().setKind(HomeActivity.this);
                    }
                }
            }, 3000);

        } else if (title.equals("keyboard_open")) {
            mBottomLl.setVisibility(View.GONE);
        } else if (title.equals("keyboard_close")) {
            mBottomLl.setVisibility(View.VISIBLE);
        } else if (title.equals("home_index")) {
            // Unlike tab clicks this switch is animated, and the page-change listener then calls
            // selectTab.
            mViewPager.setCurrentItem(playbackData.index);
        }
    }

    /**
     * Created on the first onResume and reused afterwards.
     */
    com.dalvilia.chate.versionupdate.VersionChecker versionChecker;

    @Override
    protected void onResume() {
        super.onResume();

        if (versionChecker == null) {
            versionChecker = new com.dalvilia.chate.versionupdate.VersionChecker(this);
        }
        // Runs on every resume, so the dialog can appear again each time the activity returns;
        // confirming ends the whole process and cancelling leaves it running.
        if (!versionChecker.isValid()) {
            ConfirmDialog.show(HomeActivity.this, new PromptDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    System.exit(0);
                }

                @Override
                public void onCancel() {

                }
            }, getString(R.string.invalid_version));
        }
        // Runs whether or not the validity check above passed.
        versionChecker.check(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        // Sets up the system bars around mRootLl with SOFT_INPUT_ADJUST_RESIZE, and adds a
        // keyboard listener that passes each show or hide to setBottomVisible.
        ImmersionBar.with(this)
                .栕玏壐厦邌该瞋忍垨(mRootLl)
                .蟘垸罡牚霦嵕蚾喂鳄选(false)
                .砵訮鎚蔮(false)
                .髟掐(true)
                .罹琞摪灑釶怷絥襰灏蓟瑱(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        setBottomVisible(isPopup, keyboardHeight);
                    }
                })
                .init();


        // Registered before the pager is built; from here on, refresh events reach onRefresh until
        // onDestroy unregisters.
        RxBus.get().register(this);
        fragments.add(new HomeFragment4());
        fragments.add(new PrivateAssistantFragment2());
        fragments.add(new CreaterFragment3());
        fragments.add(new MineFragment());
        pagerAdapter = new NoCachePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, all four fragments stay alive once created.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // currentIndex is still 0 on a fresh start, so the home page opens.
        mViewPager.setCurrentItem(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        SensitivityCheckUtils.initKeyWord();

        u7bd9u7aa7u6803u84dfu8d44_2.塱悀郩勵壈暠桕刴沵丞();

        String today = CommonSetting.instance().getIsTodayFirst();
        // Milliseconds are divided by 1000 and passed as a string, so the formatter receives
        // seconds and returns a yyyy-MM-dd day to compare with the stored one.
        String current = TimeFormatter.format(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");

        // On the first launch of a day, the new date is saved and the sign status, coupon flags,
        // vip_coupon text and RemoveCopyExtraction counter are reset.
        if (!current.equals(today)) {
            CommonSetting.instance().setIsTodayFirst(current);

            SPUtils.put("SignStatus", false);
            SPUtils.put("ShowCoupou", false);
            SPUtils.put("vip_coupon", "");
            SPUtils.put("RemoveCopyExtraction", 0);
        }
        // The popup manager is attached to this activity before show is called with it.
        PopupManager.getInstance().attach(this);
        PopupManager.getInstance().show(this);


        // Runs last, after the pager and popups are ready.
        initSdcard();
    }

    /**
     * Main-thread handler; only the delayed first-login check posts to it, and onDestroy clears
     * it.
     */
    Handler handler = new Handler();


    /**
     * Click ids map to pager positions: home 0, private assistant 1, creator 2, mine 3. Each
     * switch is immediate, with no animation.
     */
    @OnClick({R.id.m_home_ll, R.id.m_creater_ll, R.id.private_assistant_ll, R.id.m_mine_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_home_ll:
                selectTab(0);
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.m_creater_ll:
                selectTab(2);
                mViewPager.setCurrentItem(2, false);

                break;
            case R.id.private_assistant_ll:
                selectTab(1);
                mViewPager.setCurrentItem(1, false);

                break;
            case R.id.m_mine_ll:
                selectTab(3);
                mViewPager.setCurrentItem(3, false);

                break;
        }
    }
}
