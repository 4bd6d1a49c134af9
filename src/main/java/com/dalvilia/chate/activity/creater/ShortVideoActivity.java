/*
 * Form screen for generating short-video text. Two three-column option grids set styleType and
 * scriptCategory, and two text fields supply a keyword and a number. The generate button calls
 * startCreate after a debounce check. buildParams, overriding BaseCreateActivity, checks the
 * keyword, marks a request pending and packs the inputs into a ParamsInfos. initData must run
 * before any option tap, since it creates the adapters and their listeners.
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

/**
 * 描述：短视频
 */
public class ShortVideoActivity extends BaseCreateActivity {

    @BindView(R.id.poetic_type_rv)
    RecyclerView mPoeticTypeRv;
    @BindView(R.id.poetic_form_rv)
    RecyclerView mPoeticFormRv;
    @BindView(R.id.keyword_et)
    ChineseNumberEditText mKeywordEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;
    OptionAdapter poeticTypeAdapter;
    OptionAdapter poeticFormAdapter;
    /**
     * Starts equal to the title of the first categoryOptions entry, the one built with true, so a
     * request sent without any tap still names a category.
     */
    private String scriptCategory = "脚本大纲";
    /**
     * Same default rule as scriptCategory, matching the first styleOptions entry.
     */
    private String styleType = "正式";

    /**
     * A new list is built on each call. Each item's title is what a tap copies into styleType.
     */
    private List<TextBean> styleOptions() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("正式", 1, true));
        list.add(new TextBean("专业", 2));
        list.add(new TextBean("幽默", 3));
        list.add(new TextBean("热情", 4));
        list.add(new TextBean("说服力", 5));
        return list;
    }

    private List<TextBean> categoryOptions() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("脚本大纲", 1, true));
        list.add(new TextBean("带货口播稿", 2));
        list.add(new TextBean("内容灵感", 3));
        list.add(new TextBean("吸睛开头", 4));
        list.add(new TextBean("标题", 5));
        list.add(new TextBean("介绍", 6));
        list.add(new TextBean("口播稿", 7));
        return list;
    }

    @OnClick({R.id.start_generation_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.start_generation_btn) {
            // A second tap within 2000 ms and a tap while resultPending is true get the same toast.
            // resultPending is set in buildParams.
            if (Utils.isFastDoubleClick(2000) || resultPending) {//防止多次点击
                showToast("过于频繁，稍后尝试");
                return;
            }
            startCreate();
        }
    }

    @Override
    protected ParamsInfos buildParams() {
        // Both fields are trimmed, so a keyword of only spaces counts as empty and is rejected
        // below.
        String keyword = mKeywordEt.getText().toString().trim();
        String number = mNumberEt.getText().toString().trim();

        // An empty keyword returns null with only a toast, so loading and resultPending stay
        // unchanged and the button stays usable.
        if (StringUtil.isEmpty(keyword)) {
            showToast("请输入关键词");
            return null;
        }

        // Loading and resultPending are set only after the keyword check passes; from here a
        // request is treated as in flight.
        showLoading("生成中...");
        hideKeyboard(mNumberEt);
        resultPending = true;

        //组装请求参数
        ParamsInfos params = new ParamsInfos();
        // An empty number field falls back to "50"; any other value is sent as the trimmed text.
        if (StringUtil.isEmpty(number)) number = "50";
        params.content = "";
        params.promptId = "37";
        // Three conditions go in a fixed order: keyword, then the style and category sentence,
        // then the number.
        params.conditions = new ArrayList<>();
        params.conditions.add(keyword);
        // With the defaults this gives "风格为正式分类为脚本大纲", with no separator between the two parts.
        params.conditions.add("风格为" + styleType + "分类为" + scriptCategory);
        params.conditions.add(number);
        return params;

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

        //绑定返回键
        bindBackButton();

        //标题
        setTitleText("短视频");

        //风格类型
        poeticTypeAdapter = new OptionAdapter(this);
        poeticTypeAdapter.setData(styleOptions());
        poeticTypeAdapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Moves the adapter's selection and copies the tapped item's title into styleType,
                // which buildParams reads only when a request is built.
                poeticTypeAdapter.setSelectedPosition(position);
                styleType = ((TextBean) poeticTypeAdapter.getItem(position)).title;
            }
        });
        // Three columns: the five style options fill rows of 3 and 2, and the seven categories
        // fill rows of 3, 3 and 1.
        mPoeticTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticTypeRv.setAdapter(poeticTypeAdapter);

        //生成类型
        poeticFormAdapter = new OptionAdapter(this);
        poeticFormAdapter.setData(categoryOptions());
        poeticFormAdapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Same pattern as the style grid, but it writes scriptCategory.
                poeticFormAdapter.setSelectedPosition(position);
                scriptCategory = ((TextBean) poeticFormAdapter.getItem(position)).title;
            }
        });
        mPoeticFormRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticFormRv.setAdapter(poeticFormAdapter);

        setNumberLimit(mNumberEt, 1000);

        // setFilters replaces any filters already on the field, including a length limit set in
        // XML, so TxtInputFilter is the only one left.
        InputFilter[] filters = {new TxtInputFilter()};
        mKeywordEt.setFilters(filters);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_short_video;
    }
}
