/*
 * Collects the settings for a poem-generation request and passes them to the creation flow
 * inherited from BaseCreateActivity. initData fills two three-column option grids, one of poem
 * types and one of forms, and their click listeners copy the tapped title into selectedType and
 * selectedForm. The start button calls the inherited startCreate unless a click came within two
 * seconds or resultPending is set. buildParams is the override that reads the three text fields,
 * rejects an empty keyword, sets the loading and pending state, and packs every value into a
 * ParamsInfos under a fixed prompt id.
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
import com.dalvilia.chate.adapter.option.BaseRecyclerAdapter.OnItemClickListener;
import com.dalvilia.chate.adapter.option.OptionAdapter;
import com.dalvilia.chate.network.bean.ParamsInfos;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.TxtInputFilter;
import com.dalvilia.chate.utils.Utils;
import com.dalvilia.chate.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

public class PoeticActivity extends BaseCreateActivity {

    @BindView(R.id.poetic_type_rv)
    RecyclerView mPoeticTypeRv;
    @BindView(R.id.poetic_form_rv)
    RecyclerView mPoeticFormRv;
    @BindView(R.id.keyword_et)
    ChineseNumberEditText mKeywordEt;
    @BindView(R.id.number_et)
    EditText mNumberEt;
    @BindView(R.id.topic_et)
    ChineseNumberEditText mTopicEt;

    /**
     * Built in initData and read again inside their own click listeners, so they must be assigned
     * before any item can be tapped.
     */
    OptionAdapter poeticTypeAdapter;
    OptionAdapter poeticFormAdapter;

    /**
     * These defaults equal the first title in each list, the only entries built with the extra
     * true argument, so a request sent before any tap still matches what the grids mark.
     */
    private String selectedType = "山水田园诗";
    private String selectedForm = "古诗";

    /**
     * A new list is built on each call; the integers run 1 to 10 in display order.
     */
    private List<TextBean> getPoemTypes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("山水田园诗", 1, true));
        list.add(new TextBean("边塞诗", 2));
        list.add(new TextBean("抒情诗", 3));
        list.add(new TextBean("怀古诗", 4));
        list.add(new TextBean("叙事诗", 5));
        list.add(new TextBean("咏物诗", 6));
        list.add(new TextBean("送别诗", 7));
        list.add(new TextBean("行旅诗", 8));
        list.add(new TextBean("闺怨诗", 9));
        list.add(new TextBean("战争诗", 10));
        return list;
    }

    /**
     * Same pattern as getPoemTypes, with eleven entries numbered 1 to 11.
     */
    private List<TextBean> getPoemForms() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("古诗", 1, true));
        list.add(new TextBean("楚辞", 2));
        list.add(new TextBean("乐府诗", 3));
        list.add(new TextBean("杂言", 4));
        list.add(new TextBean("四言古体诗", 5));
        list.add(new TextBean("五言古体诗", 6));
        list.add(new TextBean("七言古体诗", 7));
        list.add(new TextBean("近体诗", 8));
        list.add(new TextBean("词", 9));
        list.add(new TextBean("曲", 10));
        list.add(new TextBean("新诗", 11));

        return list;
    }

    @OnClick({R.id.start_generation_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_generation_btn:
                // Both a second tap within 2000 ms and a request still marked pending get the same
                // toast and send nothing.
                if (Utils.isFastDoubleClick(2000) || resultPending) {
                    showToast("过于频繁，稍后尝试");
                    return;
                }
                startCreate();
                break;
        }
    }

    /**
     * Returns null with only a toast when the keyword is empty; in that case no loading dialog is
     * shown and resultPending stays as it was.
     */
    @Override
    protected ParamsInfos buildParams() {
        String keyword = mKeywordEt.getText().toString().trim();
        String number = mNumberEt.getText().toString().trim();
        String topic = mTopicEt.getText().toString().trim();

        if (StringUtil.isEmpty(keyword)) {
            showToast("请输入关键词");
            return null;
        }
        // The loading dialog, keyboard hiding and pending flag only happen once the keyword check
        // has passed.
        showLoading("生成中...");
        hideKeyboard(mNumberEt);
        resultPending = true;

        // A blank count becomes "50", the same value passed to setNumberLimit for this field, so
        // an empty field and the largest allowed entry send the same count.
        if (StringUtil.isEmpty(number)) {
            number = "50";
        }

        ParamsInfos params = new ParamsInfos();
        params.content = "";
        params.promptId = "33";
        // Five conditions in a fixed order: keyword, topic, type, form, count; moving one moves
        // its position in the request. The topic is added even when blank.
        params.conditions = new ArrayList<>();
        params.conditions.add(keyword);
        params.conditions.add(topic);
        params.conditions.add(selectedType);
        params.conditions.add(selectedForm);
        params.conditions.add(number);

        return params;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater_poetic;
    }

    @Override
    protected void initData() {
        // immersive status bar setup
        ImmersionBar.with(this)
                .栕玏壐厦邌该瞋忍垨(findViewById(R.id.m_root_ll))
                .蟘垸罡牚霦嵕蚾喂鳄选(false)
                .砵訮鎚蔮(false)
                .髟掐(true)
                .罹琞摪灑釶怷絥襰灏蓟瑱(16)
                .鷼蕩();

        bindBackButton();
        setTitleText("诗歌情诗");

        poeticTypeAdapter = new OptionAdapter(this);
        poeticTypeAdapter.setData(getPoemTypes());
        poeticTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // The adapter updates its own selection first, then the title at that position is
                // stored for the next buildParams call.
                poeticTypeAdapter.setSelected(position);
                Object object = poeticTypeAdapter.getItem(position);
                selectedType = ((TextBean) object).title;
            }
        });
        // Both grids show three options per row.
        mPoeticTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticTypeRv.setAdapter(poeticTypeAdapter);

        poeticFormAdapter = new OptionAdapter(this);
        poeticFormAdapter.setData(getPoemForms());
        poeticFormAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                poeticFormAdapter.setSelected(position);
                Object object = poeticFormAdapter.getItem(position);
                selectedForm = ((TextBean) object).title;
            }
        });
        mPoeticFormRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPoeticFormRv.setAdapter(poeticFormAdapter);

        setNumberLimit(mNumberEt, 50);
        // Only the keyword field gets this filter; the topic field keeps its default filters.
        InputFilter[] filters = {new TxtInputFilter()};
        mKeywordEt.setFilters(filters);
    }
}
