/*
 * Shows a holiday-wishes generator: a three-column grid of fifteen holiday titles, a recipient
 * field and an optional length field. Tapping a grid entry records its title in holidayName. The
 * generate button calls startCreate unless it was tapped within two seconds of a previous tap or
 * resultPending is set. buildParams, overriding the base hook, checks the recipient, sets
 * resultPending and packs holiday, recipient and length into the request conditions.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.option.OptionAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class HolidayWishesActivity extends BaseCreateActivity {
    @BindView(R.id.keyword_et)
    ChineseNumberEditText mKeywordEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;
    @BindView(R.id.poetic_type_rv)
    RecyclerView mPoeticTypeRv;
    OptionAdapter adapter;

    /**
     * Starts as the title of the first list entry, which is the only entry built with the extra
     * true argument, so a request made without touching the grid still names a holiday.
     */
    private String holidayName = "春节";

    /**
     * Each entry pairs a title with an id from 1 to 15 in list order; only the title reaches the
     * request, copied out by the item click listener.
     */
    private List<TextBean> buildHolidayList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("春节", 1,true));
        list.add(new TextBean("元宵节", 2));
        list.add(new TextBean("七夕节", 3));
        list.add(new TextBean("中秋节", 4));
        list.add(new TextBean("元旦节", 5));
        list.add(new TextBean("情人节", 6));
        list.add(new TextBean("圣诞节", 7));
        list.add(new TextBean("母亲节", 8));
        list.add(new TextBean("父亲节", 9));
        list.add(new TextBean("儿童节", 10));
        list.add(new TextBean("教师节", 11));
        list.add(new TextBean("国庆节", 12));
        list.add(new TextBean("端午节", 13));
        list.add(new TextBean("劳动节", 14));
        list.add(new TextBean("清明节", 15));
        return list;
    }

    @OnClick(R.id.start_generation_btn)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.start_generation_btn) {
            // resultPending is set in buildParams, so while a request is pending a second tap is
            // refused even after the two-second window has passed.
            if (Utils.isFastDoubleClick(2000) || resultPending) {
                setTitle("过于频繁，稍后尝试");
            } else {
                startCreate();
            }
        }
    }

    @Override
    protected ParamsInfos buildParams() {
        String keyword = mKeywordEt.getText().toString().trim();
        String number = mNumberEt.getText().toString().trim();
        // Returns before resultPending is set, so an empty recipient leaves the screen free for
        // another attempt.
        if (StringUtil.isEmpty(keyword)) {
            setTitle("请输入祝福对象");
            return null;
        }
        showLoading("生成中...");
        hideKeyboard(mNumberEt);
        resultPending = true;
        ParamsInfos infos = new ParamsInfos();
        // An empty length falls back to "200"; any other text is passed on as typed, with no
        // parsing here.
        if (StringUtil.isEmpty(number)){
            number="200";
        }
        // content stays empty, and every input travels in conditions; the prompt id is a fixed
        // value for this screen.
        infos.content="";
        infos.promptId="35";
        infos.conditions=new ArrayList<>();
        // The list is positional: index 0 is the holiday, 1 the recipient, 2 the length, so
        // changing the order of these adds changes the request.
        infos.conditions.add(holidayName);
        infos.conditions.add(keyword);
        infos.conditions.add(number);
        return infos;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_holiday_wishes;
    }

    @Override
    protected void initData() {
        // Immersive status bar setup
        ImmersionBar.抸擗(this).栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll)).蟘垸罡牚霦嵕蚾喂鳄选(false).砵訮鎚蔮(false).髟掐(true).罹琞摪灑釶怷絥襰灏蓟瑱(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).鷼蕩();
        bindBackButton();
        setTitleText("节日祝福");

        adapter =new OptionAdapter(this);
        adapter.setData(buildHolidayList());
        adapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // The adapter's selection is updated first, then the tapped item's title is
                // copied, so the highlighted cell and holidayName stay in step.
                adapter.setSelectedPosition(position);
                holidayName=adapter.getItem(position).title;
            }
        });
        // Three columns lay the fifteen entries out in five rows.
        mPoeticTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticTypeRv.setAdapter(adapter);
        setNumberLimit(mNumberEt,1000);
    }
}
