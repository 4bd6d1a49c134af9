/*
 * Builds a two-list screen from the bundled "ai_curses.data" JSON. The left list holds the parsed
 * AiCursesBean groups, and the right list holds every item of every group, flattened in order.
 * initData sets the status bar and then loads the data. Tapping a left row only tells
 * cursesAdapter which position is selected. The back icon, wired through the binding class,
 * finishes the activity.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.AiCursesAdapter;
import com.dalvilia.chate.adapter.ItemAdapter;
import com.dalvilia.chate.network.bean.AiCursesBean;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.GsonUtils;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AIDrawCursesActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.left_rv)
    RecyclerView mLeftRv;
    @BindView(R.id.right_rv)
    RecyclerView mRightRv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;

    private AiCursesAdapter cursesAdapter;
    private ItemAdapter itemAdapter;

    /**
     * Collects the items of all groups. loadCurses appends to it without clearing, so it relies on
     * being called once, from initData.
     */
    private List<AiCursesBean.ListDTOX> cursesList = new ArrayList<>();


    private void loadCurses() {
        String cursesData = FileUtil.readJson(this, "ai_curses.data");
        // When readJson yields an empty string, neither RecyclerView gets a layout manager or
        // adapter, so both lists stay blank.
        if (!StringUtil.isEmpty(cursesData)) {
            List<AiCursesBean> data = GsonUtils.jsonToList(cursesData, AiCursesBean.class);
            cursesAdapter = new AiCursesAdapter(this);
            cursesAdapter.setData(data);
            cursesAdapter.setOnItemClickListener(this::onItemClick);
            mLeftRv.setLayoutManager(new LinearLayoutManager(this));
            mLeftRv.setAdapter(cursesAdapter);

            // Example: groups holding 3 and 2 items give a right-hand list of 5, in group order.
            for (AiCursesBean item : data) {
                cursesList.addAll(item.getList());
            }
            itemAdapter = new ItemAdapter(this);
            itemAdapter.setData(cursesList);
            mRightRv.setLayoutManager(new LinearLayoutManager(this));
            mRightRv.setAdapter(itemAdapter);
        }

    }

    /**
     * Only the position is passed on, to selectItem on the left adapter.
     */
    private void onItemClick(RecyclerView parent, View view, int position) {
        cursesAdapter.selectItem(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_draw_curses;
    }

    @Override
    protected void initData() {
        Utils.setStatusBar(this, mRootLl);
        loadCurses();
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }
}
