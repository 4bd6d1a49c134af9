/*
 * Builds a thesis-writing request from a language choice in an option grid plus an opening
 * passage, keywords and an optional length. The start button goes through the same tap guard as
 * StudyPlanActivity and then calls the inherited startCreate. The overridden buildParams validates
 * the opening and the keywords, then builds a ParamsInfos with prompt id 39. selectedLanguage is
 * shared state: the grid's click listener overwrites it and buildParams reads it.
 */
package com.dalvilia.chate.activity.creater;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.u648eu9492;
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
import com.dalvilia.chate.utils.TxtInputFilter;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class ThesisCreationActivity extends BaseCreateActivity {
    @BindView(R.id.poetic_type_rv)
    RecyclerView mPoeticTypeRv;
    @BindView(R.id.begin_et)
    ChineseNumberEditText mBeginEt;
    @BindView(R.id.keyword_et)
    ChineseNumberEditText mKeywordEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;

    /**
     * Matches the first entry of getLanguageList, the one built with the extra true argument, so a
     * language is sent even if the grid is never tapped.
     */
    private String selectedLanguage = "中文";

    OptionAdapter typeAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_thsis_creation;
    }

    /**
     * Only two entries, so the three-column grid shows a single row with its third cell empty.
     */
    private List<TextBean> getLanguageList() {
        List<TextBean> typeList = new ArrayList<>();
        typeList.add(new TextBean("中文", 1, true));
        typeList.add(new TextBean("英文", 2));

        return typeList;
    }

    @OnClick({R.id.start_generation_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.start_generation_btn) {
            // Returns before startCreate when Utils.isFastDoubleClick(2000) reports true or
            // resultPending is still set, and reports the busy message through setTitle.
            if (Utils.isFastDoubleClick(2000) || resultPending) {
                setTitle("过于频繁，稍后尝试");
                return;
            }
            startCreate();
        }
    }

    @Override
    @u648eu9492
    protected ParamsInfos buildParams() {
        String begin = mBeginEt.getText().toString().trim();
        String keyword = mKeywordEt.getText().toString().trim();
        String number = mNumberEt.getText().toString().trim();

        // Validation comes before showLoading and before resultPending is set, so a rejected form
        // returns null without leaving a loading state or blocking later taps.
        if (StringUtil.isEmpty(begin)) {
            setTitle("请输入文章开头");
            return null;
        }
        if (StringUtil.isEmpty(keyword)) {
            setTitle("请输入关键词");
            return null;
        }
        showLoading("生成中...");

        hideKeyboard(mNumberEt);
        resultPending = true;
        ParamsInfos param = new ParamsInfos();
        param.content = "";
        param.promptId = "39";
        param.conditions = new ArrayList<>();
        // Conditions go keyword, opening, language, length, which differs from the order the
        // fields are read above. For example, keyword K, opening B, language 英文 and an empty
        // length give [K, B, 英文, 200].
        param.conditions.add(keyword);
        param.conditions.add(begin);
        param.conditions.add(selectedLanguage);
        // fall back to 200 when no length is entered
        if (StringUtil.isEmpty(number)) {
            number = "200";
        }
        param.conditions.add(number);

        return param;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll))
                .蟘垸罡牚霦嵕蚾喂鳄选(false).砵訮鎚蔮(false).髟掐(true).罹琞摪灑釶怷絥襰灏蓟瑱(16).鷼蕩();
        bindBackButton();
        setTitleText("论文创作");
        typeAdapter = new OptionAdapter(this);
        typeAdapter.setData(getLanguageList());
        typeAdapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                typeAdapter.setSelectedPosition(position);
                // Moves the highlight and stores the tapped title, which becomes the third
                // condition in buildParams.
                selectedLanguage = typeAdapter.getItem(position).title;
            }
        });
        mPoeticTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticTypeRv.setAdapter(typeAdapter);

        // Same length limit of 1000 as the study-plan screen; if the field is left empty,
        // buildParams sends 200.
        setNumberLimit(mNumberEt, 1000);

        InputFilter[] filters = {new TxtInputFilter()};
        // setFilters replaces the field's existing filter array, so TxtInputFilter ends up as the
        // keyword field's only filter.
        mKeywordEt.setFilters(filters);
    }
}
