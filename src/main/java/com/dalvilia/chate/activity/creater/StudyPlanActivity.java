/*
 * Builds a study-plan request from two three-column option grids (education stage and subject) and
 * three text fields (period, keywords and an optional length). onViewClicked screens out repeated
 * taps before calling the inherited startCreate. The overridden buildParams validates the text,
 * marks a result as pending and packs everything into a ParamsInfos with prompt id 34. The chosen
 * stage and subject live in two string fields: the grid click listeners overwrite them and
 * buildParams reads them, so the last tap in each grid wins.
 */
package com.dalvilia.chate.activity.creater;

import android.text.InputFilter;
import android.view.View;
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
import com.dalvilia.chate.utils.TxtInputFilter;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanActivity extends BaseCreateActivity {
    @BindView(R.id.poetic_type_rv)
    RecyclerView mPoeticTypeRv;
    @BindView(R.id.poetic_form_rv)
    RecyclerView mPoeticFormRv;

    @BindView(R.id.time_et)
    ChineseNumberEditText mTimeEt;
    @BindView(R.id.keyword_et)
    ChineseNumberEditText mKeywordEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;

    OptionAdapter typeAdapter;
    OptionAdapter formAdapter;
    
    /**
     * These defaults equal the text of the first entry in getStageList and getSubjectList, the
     * only entries built with the extra true argument. buildParams therefore has a stage and a
     * subject even when no grid item is tapped.
     */
    private String selectedStage = "学期教育";
    private String selectedSubject = "语文";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_study_plan;
    }

    /**
     * Builds a new list of ten subjects, ids 1 to 10, on each call. In the three-column grid they
     * fill rows of 3, 3, 3 and 1.
     */
    private List<TextBean> getSubjectList() {
        List<TextBean> produceTypeList = new ArrayList<>();
        produceTypeList.add(new TextBean("语文", 1, true));
        produceTypeList.add(new TextBean("数学", 2));
        produceTypeList.add(new TextBean("英语", 3));
        produceTypeList.add(new TextBean("地理", 4));
        produceTypeList.add(new TextBean("政治", 5));
        produceTypeList.add(new TextBean("生物", 6));
        produceTypeList.add(new TextBean("历史", 7));
        produceTypeList.add(new TextBean("物理", 8));
        produceTypeList.add(new TextBean("化学", 9));
        produceTypeList.add(new TextBean("思想品德", 10));
        return produceTypeList;
    }

    /**
     * Six stages with ids 1 to 6, which fill exactly two rows of the three-column grid.
     */
    private List<TextBean> getStageList() {
        List<TextBean> typeList = new ArrayList<>();
        typeList.add(new TextBean("学期教育", 1, true));
        typeList.add(new TextBean("小学", 2));
        typeList.add(new TextBean("初中", 3));
        typeList.add(new TextBean("高中", 4));
        typeList.add(new TextBean("大学", 5));
        typeList.add(new TextBean("研究生", 6));

        return typeList;
    }

    @OnClick({R.id.start_generation_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.start_generation_btn) {
            // Returns before startCreate when Utils.isFastDoubleClick(2000) reports true or
            // resultPending is still set, and reports the busy message through setTitle instead.
            if (Utils.isFastDoubleClick(2000) || resultPending) {
                setTitle("过于频繁，稍后尝试");
                return;
            }
            startCreate();
        }
    }

    @Override
    protected ParamsInfos buildParams() {
        String time = mTimeEt.getText().toString().trim();
        String keyword = mKeywordEt.getText().toString().trim();
        String number = mNumberEt.getText().toString().trim();

        // Both required checks run before showLoading and before resultPending is set. A rejected
        // form therefore returns null without turning on the loading state or leaving the pending
        // flag set, which would block later taps.
        if (StringUtil.isEmpty(time)) {
            setTitle("请输入学习周期");
            return null;
        }
        if (StringUtil.isEmpty(keyword)) {
            setTitle("请输入关键词");
            return null;
        }
        showLoading("生成中...");

        hideKeyboard(mNumberEt);
        // The flag is set here rather than in onViewClicked, so the tap guard only engages once
        // the input has passed validation.
        resultPending = true;
        ParamsInfos param = new ParamsInfos();
        param.content = "";
        param.promptId = "34";
        param.conditions = new ArrayList<>();
        // Conditions go in the order stage-and-subject, period, keywords, length. Stage and
        // subject are joined into one string: for example, 小学 and 数学 give 小学阶段数学科目.
        param.conditions.add(selectedStage+"阶段"+selectedSubject+"科目");
        param.conditions.add(time);
        param.conditions.add(keyword);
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
        title = "学习计划";
        setTitleText("学习计划");
        typeAdapter = new OptionAdapter(this);
        typeAdapter.setData(getStageList());
        typeAdapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Moves the adapter's highlight and stores the tapped item's title, which
                // buildParams puts into the first condition as the stage.
                typeAdapter.setSelectedPosition(position);
                selectedStage = typeAdapter.getItem(position).title;
            }
        });
        mPoeticTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticTypeRv.setAdapter(typeAdapter);

        formAdapter = new OptionAdapter(this);
        formAdapter.setData(getSubjectList());
        formAdapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                formAdapter.setSelectedPosition(position);
                // Same pattern for the subject grid; the stored title becomes the subject half of
                // the first condition.
                selectedSubject = formAdapter.getItem(position).title;
            }
        });
        mPoeticFormRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticFormRv.setAdapter(formAdapter);
        // The length field gets a limit of 1000 here; if it is left empty, buildParams sends 200.
        setNumberLimit(mNumberEt, 1000);

        InputFilter[] filters = {new TxtInputFilter()};
        // setFilters replaces the field's whole filter array, so TxtInputFilter becomes the only
        // filter on the keyword field. Any filter the layout set on it is dropped.
        mKeywordEt.setFilters(filters);
    }
}
