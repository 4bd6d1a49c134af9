/*
 * Shows text-sample categories as swipeable tabs, one TextSamplesTabFragment per category typeId.
 * initData sets the status bar and title, asks TextSamplesRepository for the categories and, on
 * success, stores them in items and picks a default currentTypeId before posting MSG_LOAD_SUCCESS.
 * handleMessage then runs on the handler's looper thread, the thread that constructed the
 * activity. It builds the fragments and titles, attaches a new TabPagerAdapter, links the
 * SlidingTabLayout and moves to the tab whose typeId matches currentTypeId. A failure message
 * changes nothing on screen.
 */
package com.dalvilia.chate.activity.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.SampleAdapter;
import com.dalvilia.chate.clipboard.TextSamplesRepository;
import com.dalvilia.chate.fragment.TextSamplesTabFragment;
import com.dalvilia.chate.network.bean.TextSamplesType;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExampleTxtActivity extends BaseActivity {
    TextSamplesType currentType;//文本样本类型
    List<TextSamplesType.ItemsBean> items;//分类集合
    GridView gridView;
    SampleAdapter sampleAdapter;
    /**
     * Message codes read by the handler's switch; a code outside these three falls to the default
     * branch and is ignored.
     */
    private static final int MSG_LOAD_SUCCESS = 0;//加载成功
    private static final int MSG_LOAD_FAILED = 1;//加载失败
    private static final int MSG_INIT_VIEW = 2;//初始化控件
    private int currentPage = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> tabTitles;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Index of the tab to show after loading; it keeps its previous value, initially 0, unless
     * some category's typeId equals currentTypeId.
     */
    int currentIndex;
    /**
     * Pages come from the shared fragments list, so that list must be filled before the adapter is
     * set. Titles read items by position and fall back to an empty string for positions past the
     * end of items.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if(position < items.size())
                return items.get(position).getName();
            return "";
        }
    }

    TabPagerAdapter pagerAdapter;
    /**
     * Category to select after loading; when empty at load time it becomes the first category's
     * typeId.
     */
    String currentTypeId;
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // 加载成功
                case MSG_LOAD_SUCCESS:
                    // Clearing first keeps a repeated success message from appending a second set
                    // of tabs after the old ones.
                    fragments.clear();
                    tabTitles=new ArrayList<>();
        for(int i=0;i<items.size();i++){
            fragments.add(TextSamplesTabFragment.newInstance(items.get(i).getTypeId()));
            tabTitles.add(items.get(i).getName());
            // Example: with typeIds a, b, c and currentTypeId b, currentIndex ends at 1; if
            // several categories match, the last match wins.
            if(currentTypeId.equals(items.get(i).getTypeId()))
                currentIndex = i;
        }
        // Skipped when the pager field is null, which it becomes after unbind; a fresh adapter is
        // made each time so the pager reads the rebuilt fragment list.
        if(mViewPager != null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(mViewPager);
            // Passing true asks the pager to scroll smoothly to the chosen tab rather than jump
            // there.
            mViewPager.setCurrentItem(currentIndex, true);

        }
                    break;

                // 加载失败
                case MSG_LOAD_FAILED:
                    break;
                // Re-runs the whole load, including a new repository request and status bar setup.
                case MSG_INIT_VIEW:
                    initData();
                    break;
                default:
                    break;
            }
        }
    };
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @butterknife.OnClick({R.id.m_back_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    @butterknife.BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_example_txt;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending load messages so that handleMessage never rebuilds tabs or calls initData
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("配音模板");
        /*
         * 获取文本样本分类，默认选中第一个分类
         */
        TextSamplesRepository.getInstance()
                .fetchTextSamples(new TextSamplesRepository.AckRequest() {
                    @Override
                    public void onSuccess(TextSamplesType ack) {
                        currentType = ack;
                        items = currentType.getItems();
                        // Defaults only when no category was chosen beforehand and the list has at
                        // least one entry; an empty list leaves currentTypeId as it was.
                        if (StringUtil.isEmpty(currentTypeId) && items.size() > 0)
                            currentTypeId = items.get(0).getTypeId();
                        // Tab building is left to handleMessage on the handler's looper thread
                        // instead of being done inside this callback.
                        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                    }

                    @Override
                    public void onError() {
                        handler.sendEmptyMessage(MSG_LOAD_FAILED);
                    }
                });
        // The listener is set right after the request starts; onPageSelected only records the
        // selected index in currentPage, and the other callbacks do nothing.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
}
