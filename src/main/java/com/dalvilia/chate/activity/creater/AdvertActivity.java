/*
 * Collects choices for generating ad copy and turns them into request parameters for prompt id
 * "36". initData fills four three-column option grids (type, form, style and language). Each item
 * click stores the picked title in a field, and buildParams later reads those fields together with
 * three text inputs. The start button calls startCreate unless it was pressed within the last 2000
 * ms or a result is still pending. buildParams sets resultPending once its input passes
 * validation, so the shared flag is what blocks repeated requests.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.option.BaseRecyclerAdapter.OnItemClickListener;
import com.dalvilia.chate.adapter.option.OptionAdapter;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdvertActivity extends BaseCreateActivity {

    @BindView(R.id.poetic_type_rv)
    RecyclerView mPoeticTypeRv;
    @BindView(R.id.poetic_form_rv)
    RecyclerView mPoeticFormRv;
    @BindView(R.id.poetic_style_rv)
    RecyclerView mPoeticStyleRv;
    @BindView(R.id.poetic_language_rv)
    RecyclerView mPoeticLanguageRv;
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    @BindView(R.id.keyword_et)
    EditText mKeywordEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;


    /**
     * One adapter per grid; each click listener reads the tapped item back from its own adapter.
     */
    OptionAdapter typeAdapter;
    OptionAdapter languageAdapter;
    OptionAdapter formAdapter;
    OptionAdapter styleAdapter;
    /**
     * These hold the values used until the user taps an item. Form and style start empty, so
     * buildParams leaves their phrases out until one is chosen. The language default matches the
     * first item in the language list.
     */
    private String adType = "广告";
    private String formValue = "";
    private String styleValue = "";
    private String languageValue = "中文";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_advert;
    }

    @Override
    protected ParamsInfos buildParams() {
        // All three inputs are trimmed, so input made only of spaces counts as empty.
        String keyword = mKeywordEt.getText().toString().trim();
        String numberValue = mNumberEt.getText().toString().trim();
        String company = mCompanyNameEt.getText().toString().trim();
        // The keyword is the only required input. Returning null here happens before the loading
        // dialog is shown or resultPending is set, so the user can fix the input and press start
        // again.
        if (StringUtil.isEmpty(keyword)) {
            showToast("请输入产品描述或关键词");
            return null;
        }
        showLoading("生成中...");
        hideKeyboard(mNumberEt);
        // From this point onViewClicked rejects further starts with the "too frequent" toast for
        // as long as the flag stays true.
        this.resultPending = true;

        String style = styleValue;
        // Optional parts get their joining text only when they are set. For example, style "热情"
        // becomes ",要求热情一些" and company "X" becomes "为X", while empty values add nothing.
        if (!StringUtil.isEmpty(style)) style = ",要求" + style + "一些";

        String form = formValue;
        if (!StringUtil.isEmpty(form)) form = ",形式为" + form;

        if (!StringUtil.isEmpty(company))
            company = "为" + company;

        ParamsInfos params = new ParamsInfos();
        // A blank length falls back to "100", the same value initData passes to setNumberLimit for
        // this field.
        if (StringUtil.isEmpty(numberValue)) numberValue = "100";
        // The content is left empty, so the request text is carried only by the two condition
        // strings.
        params.content = "";
        params.promptId = "36";

        params.conditions = new ArrayList<>();
        params.conditions.add(keyword);
        // For example, type "广告标题", style "幽默", language "中文", no form, no company and blank length give
        // "广告标题,要求幽默一些,语言为中文，字数100以内". The keyword goes first as its own condition.
        params.conditions.add(adType + form + style + ",语言为" + languageValue + company + "，字数" + numberValue + "以内");
        return params;
    }

    @Override
    protected void initData() {
        // Sets up the status bar with ImmersionBar, passing the root layout, before wiring the
        // back button and title.
        ImmersionBar.with(this).栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll)).蟘垸罡牚霦嵕蚾喂鳄选(false).砵訮鎚蔮(false).髟掐(true).罹琞摪灑釶怷絥襰灏蓟瑱(16).init();
        bindBackButton();
        setTitleText("广告");
        typeAdapter = new OptionAdapter(this);
        typeAdapter.setData(buildTypeList());
        // Each tap highlights the item and overwrites the stored title. No path resets the value,
        // so once a form or style is picked it cannot return to empty.
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                typeAdapter.setSelected(position);
                adType = typeAdapter.getItem(position).title;
            }
        });
        mPoeticTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticTypeRv.setAdapter(typeAdapter);

        formAdapter = new OptionAdapter(this);
        formAdapter.setData(buildFormList());
        formAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                formAdapter.setSelected(position);
                formValue = formAdapter.getItem(position).title;
            }
        });
        mPoeticFormRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticFormRv.setAdapter(formAdapter);

        styleAdapter = new OptionAdapter(this);
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                styleAdapter.setSelected(position);
                styleValue = styleAdapter.getItem(position).title;
            }
        });
        styleAdapter.setData(buildStyleList());
        mPoeticStyleRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticStyleRv.setAdapter(styleAdapter);

        languageAdapter = new OptionAdapter(this);
        languageAdapter.setData(buildLanguageList());
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                languageAdapter.setSelected(position);
                languageValue = languageAdapter.getItem(position).title;
            }
        });
        mPoeticLanguageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticLanguageRv.setAdapter(languageAdapter);
        setNumberLimit(mNumberEt, 100);
    }


    /**
     * The first language item is built with an extra true argument, which no other list in this
     * class uses.
     */
    private List<TextBean> buildLanguageList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("中文", 1, true));
        list.add(new TextBean("英文", 2));
        return list;
    }


    private List<TextBean> buildTypeList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("广告标语", 1));
        list.add(new TextBean("广告标题", 2));
        list.add(new TextBean("广告描述", 3));
        return list;
    }

    private List<TextBean> buildStyleList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("正式", 1));
        list.add(new TextBean("专业", 2));
        list.add(new TextBean("幽默", 3));
        list.add(new TextBean("热情", 4));
        list.add(new TextBean("说服力", 5));
        return list;
    }

    private List<TextBean> buildFormList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("电视广告", 1));
        list.add(new TextBean("广播广告", 2));
        list.add(new TextBean("平面媒体广告", 3));
        list.add(new TextBean("数字媒体广告", 4));
        return list;
    }


    @OnClick({R.id.start_generation_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.start_generation_btn) {
            // Both guards use the same toast: a click within 2000 ms of the last one, and a
            // request that is still pending.
            if (Utils.isFastDoubleClick(2000) || this.resultPending) {
                showToast("过于频繁，稍后尝试");
                return;
            }

            startCreate();
        }
    }
}
