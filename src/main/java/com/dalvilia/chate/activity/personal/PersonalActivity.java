package com.dalvilia.chate.activity.personal;

import android.widget.ListView;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.HistoryAdapter;

/**
 * 个人信息收集清单：PersonalInfoStore 里记下的每一次收集（时间和内容）
 */
public class PersonalActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData() {
        setTitleText("个人信息收集清单");
        bindBackButton();
        HistoryAdapter adapter = new HistoryAdapter(this);
        adapter.setItems(PersonalInfoStore.getInstance().findByTitle(PersonalInfoStore.TITLE_KEY));
        ((ListView) findViewById(R.id.m_history_lv)).setAdapter(adapter);
    }
}
