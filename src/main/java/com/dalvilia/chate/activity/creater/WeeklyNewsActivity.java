/*
 * Collects a recipient, keywords and an optional number from the form and turns them into a
 * generation request for the shared create flow. A click on the start button that passes the
 * repeat-click and pending checks calls startCreate from the base class. buildParams, an override
 * of a base method, validates the fields, enters the loading state, sets resultPending and packs
 * the conditions list.
 */
package com.dalvilia.chate.activity.creater;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.R;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.TxtInputFilter;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;

public class WeeklyNewsActivity extends BaseCreateActivity {
    @BindView(R.id.begin_et)
    ChineseNumberEditText mBeginEt;
    @BindView(R.id.keyword_et)
    ChineseNumberEditText mKeywordEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;

    @OnClick(R.id.start_generation_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.start_generation_btn) {
            // Rejects the click with only a message when the double-click check trips or
            // resultPending is still set, so no second request starts.
            if (Utils.isFastDoubleClick(2000) || resultPending) {
                setTitle("过于频繁，稍后尝试");
                return;
            }
            startCreate();
        }
    }

    @Nullable
    @Override
    protected ParamsInfos buildParams() {
        String begin = mBeginEt.getText().toString().trim();
        String keyword = mKeywordEt.getText().toString().trim();
        String content = mNumberEt.getText().toString().trim();
        // Both early returns come before showLoading and resultPending, so a rejected form leaves
        // no loading state behind; the number field may be empty.
        if (StringUtil.isEmpty(begin)) {
            setTitle("请输入汇报对象");
            return null;
        }
        if (StringUtil.isEmpty(keyword)) {
            setTitle("请输入关键词");
            return null;
        }
        showLoading("生成中...");
        hideKeyboard(mNumberEt);
        resultPending = true;
        ParamsInfos infos = new ParamsInfos();
        infos.content = "";
        infos.promptId = "38";
        // conditions are passed in order: keyword, recipient, number (defaults to 200)
        infos.conditions = new ArrayList<>();
        infos.conditions.add(keyword);
        infos.conditions.add("向" + begin);
        // Example: begin "经理", keyword "销售" and an empty number give conditions ["销售", "向经理",
        // "200"].
        if (StringUtil.isEmpty(content)) {
            content = "200";
        }
        infos.conditions.add(content);
        return infos;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll)).蟘垸罡牚霦嵕蚾喂鳄选(false).砵訮鎚蔮(false).髟掐(true).罹琞摪灑釶怷絥襰灏蓟瑱(16).init();
        bindBackButton();
        setTitleText("周报");
        setNumberLimit(mNumberEt, 500);
        // setFilters replaces the keyword field's existing filters with this single one.
        InputFilter[] filters1 = {new TxtInputFilter()};
        mKeywordEt.setFilters(filters1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_weekly_news;
    }
}
