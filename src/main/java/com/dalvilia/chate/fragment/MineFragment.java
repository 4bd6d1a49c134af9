package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dalvilia.baseutils.widget.CircleImageView;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.option.BaseTextAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.clipboard.BanManager;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.clipboard.VipManager2;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.Utils;

import java.util.Arrays;

/**
 * The "mine" tab: the user's name, VIP and ban state, the VIP entries, the menu (charge, customer
 * service, feedback, settings, bills, about) and a grid of the writing services.
 */
public class MineFragment extends ChatFragment {
    CircleImageView mHeadIv;
    TextView mNameTv;
    TextView mUserinfoTv;
    TextView mVipTimeTv;
    TextView mBanTv;
    TextView mRefreshVipTv;
    RecyclerView myServiceList;

    private static final String ACTIVITY = "com.dalvilia.chate.activity.";
    private static final String CHARGE = ACTIVITY + "mine.ChargeActivity";
    /** The menu rows min_ll1..min_ll6, in order, by the screen each opens. */
    private static final String[] MENU = {CHARGE, ACTIVITY + "mine.ContactCustomerServiceActivity",
            ACTIVITY + "mine.FeedBackActivity", ACTIVITY + "mine.SetActivity2", ACTIVITY + "mine.BillsActivity",
            ACTIVITY + "mine.AboutActivity"};
    /** The services grid: name, then the screen it opens. */
    private static final String[][] SERVICES = {
            {"AI写作专家", ACTIVITY + "home.AIChatActivity"}, {"原创改写", ACTIVITY + "home.OriginalActivity"},
            {"段落续写", ACTIVITY + "home.AIContinueActivity"}, {"文本对比", ACTIVITY + "home.CompareActivity"},
            {"关键词提取", ACTIVITY + "home.ExtractWordActivity"}, {"生成摘要", ACTIVITY + "home.SummaryActivity"},
            {"文案示例", ACTIVITY + "home.ExampleTxtActivity"}, {"搜索创作", ACTIVITY + "home.SearchActivity"},
            {"写作工具", ACTIVITY + "creater.WritersActivity"}};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initServices();
        return view;
    }

    private void initServices() {
        BaseTextAdapter<String[]> adapter = new BaseTextAdapter<String[]>(requireContext()) {
            @NonNull
            @Override
            public OptionListeners<?>.BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseHolder(android.R.layout.simple_list_item_1) {
                    @Override
                    public void onBind(int position) {
                        ((TextView) findViewById(android.R.id.text1)).setText(getItem(position)[0]);
                    }
                };
            }
        };
        adapter.setData(Arrays.asList(SERVICES));
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> open(adapter.getItem(position)[1]));
        myServiceList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        myServiceList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /** Shows the signed-in user, or the sign-in prompt, with the VIP and ban state. */
    private void showUser() {
        UserBizInfo user = UserBizInfo.instance();
        boolean signedIn = user.isValid();
        mNameTv.setText(signedIn ? user.name : "点击登录");
        mUserinfoTv.setText(signedIn ? "ID：" + UserBizInfo.userid : "登录后同步您的会员权益");
        mVipTimeTv.setText(VipManager.getInstance(requireContext()).isVip()
                ? "会员到期：" + CommonSetting.instance().getVipEndTime() : "开通会员，解锁全部功能");
        mBanTv.setVisibility(signedIn && BanManager.getInstance().getBanInfo(UserBizInfo.userid) != null ? View.VISIBLE : View.GONE);
    }

    private void open(String activity) {
        startActivity(new Intent().setClassName(requireContext(), activity));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_userinfo_ll) {
            if (UserBizInfo.instance().isValid()) open(ACTIVITY + "mine.UserInfoActivity");
            else Utils.goLogin(requireActivity());
        } else if (id == R.id.refresh_vip_tv) {
            VipManager2.getInstance(requireContext()).checkVip("", null);
        } else {
            int row = Arrays.asList(R.id.min_ll1, R.id.min_ll2, R.id.min_ll3, R.id.min_ll4, R.id.min_ll5, R.id.min_ll6).indexOf(id);
            // the VIP banner and its privileges open the charge screen
            open(row >= 0 ? MENU[row] : CHARGE);
        }
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(PlaybackData playbackData) {
        if ("userinfo".equals(playbackData.title) && isAdded()) showUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
