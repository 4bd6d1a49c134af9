/*
 * Lets the user search a fixed catalogue of creation entries by title and keeps a list of past
 * search keywords. initData parses the catalogue into sortData, sets up a three-column result grid
 * and a wrapping tag list for history, then fills the history from SharedPreferences. A search,
 * started from the search button or a history tag, runs filterResults, which shows the matching
 * entries and stores the keyword. Tapping a result opens the screen chosen by its promptId. The
 * result grid, the search-type label and the history block take turns being visible, and clearing
 * the text field switches back to history.
 */
package com.dalvilia.chate.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.creater.AIDrawActivity;
import com.dalvilia.chate.activity.creater.CreateActivity;
import com.dalvilia.chate.activity.creater.CreaterActivity2;
import com.dalvilia.chate.adapter.option.CreateListAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.adapter.option.TagAdapter;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.UmengUtil;
import com.dalvilia.chate.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;

public class SearchActivity extends BaseActivity {
    /**
     * Column count of the result grid; the item decoration uses the same value to find items in
     * the first column.
     */
    public static final int SPAN_COUNT = 3;
    @BindView(R.id.creation_search_rv)
    RecyclerView creationSearchList;
    @BindView(R.id.creation_top_search)
    TextView mCreationTopSearch;
    @BindView(R.id.creation_top_edit)
    EditText creationEdit;
    @BindView(R.id.iv_search_clear_all)
    ImageView mIvSearchClearAll;
    @BindView(R.id.tv_search_type)
    TextView mTvSearchType;
    @BindView(R.id.rcv_search)
    RecyclerView mRcvSearch;
    @BindView(R.id.ll_search_history)
    LinearLayout mLLSearchHistory;

    /**
     * In-memory copy of the stored history, newest first. loadHistory empties and refills this
     * same list object rather than replacing it, so the tag click listener and the tag adapter
     * read one list.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Created at field initialisation with the activity as context; initResultList attaches it to
     * the grid.
     */
    private final CreateListAdapter resultAdapter = new CreateListAdapter(this);
    /**
     * Parsed catalogue; filterResults scans its sorts list, so it has to be loaded before any
     * search can run.
     */
    private TextBean sortData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        applyFontStyle(findViewById(R.id.m_root_ll), false);
        setTitleText("内容搜索");
        bindBackButton();
        // Read once when the screen initialises; every later search filters this same parsed data.
        String resultListData = FileUtil.readJson(this, "newsort.data");
        sortData = new Gson().fromJson(resultListData, TextBean.class);
        initResultList();

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            /*设置主轴排列方式*/
        layoutManager.setFlexDirection(FlexDirection.ROW);
            /*设置是否换行*/
        layoutManager.setFlexWrap(FlexWrap.WRAP);
            /*设置子item的对齐方式*/
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRcvSearch.setLayoutManager(layoutManager);
        // The adapter must exist before loadHistory below, which hands it the stored keywords.
        tagAdapter = new TagAdapter(this, R.layout.item_text2);
        tagAdapter.setData(historyList);
        tagAdapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The position indexes historyList directly, so the adapter's rows must stay in
                // the same order as this list.
                String keyword = historyList.get(position);
                applyHistoryKeyword(keyword);
                filterResults(keyword);
            }
        });

        mRcvSearch.setAdapter(tagAdapter);

        // Called only after tagAdapter is created, because a non-empty history is pushed straight
        // into it.
        loadHistory();

        // Starts on the history view; the grid appears only once a search finds matches.
        creationSearchList.setVisibility(View.GONE);



        mCreationTopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so that a run of spaces counts as empty and is neither searched nor
                // saved.
                String keyword = creationEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    filterResults(keyword);
                } else {
                    ToastUtil.show(SearchActivity.this, "请输入想搜索的创作");
                }
            }
        });

        mIvSearchClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() wipes every key in the search_history preferences file, not just the
                // history entry. commit() writes it synchronously before the in-memory list is
                // emptied to match.
                SharedPreferences editor = getSharedPreferences("search_history", MODE_PRIVATE);
                SharedPreferences.Editor edit = editor.edit();
                edit.clear();
                edit.commit();
                historyList.clear();
                tagAdapter.setData(historyList);
            }
        });

        creationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Only the change to empty text acts. Typing does not search, but deleting
                // everything returns the screen to the history view.
                if (TextUtils.isEmpty(s)){
                    creationSearchList.setVisibility(View.GONE);
                    mTvSearchType.setVisibility(View.GONE);
                    mLLSearchHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void loadHistory() {
        SharedPreferences preferences = getSharedPreferences("search_history", MODE_PRIVATE);
        // Stored as one string of comma-terminated entries, for example "c,b,a,"; split drops the
        // trailing empty piece, giving [c, b, a]. An empty or absent value leaves historyList
        // unchanged.
        String history = preferences.getString("history", "");
        if (!TextUtils.isEmpty(history)) {
            List<String> asList = Arrays.asList(history.split(","));
            historyList.clear();
            historyList.addAll(asList);
            tagAdapter.setData(historyList);
        }
    }

    private void saveHistory(String keyword) {
        SharedPreferences preferences = getSharedPreferences("search_history", MODE_PRIVATE);
        String history = preferences.getString("history", "");
        // history is stored as "a,b,c,"; match whole entries only
        if (!("," + history).contains("," + keyword + ",")) {
            // New keywords are prepended, so the newest appears first: saving c to "b,a," gives
            // "c,b,a,". A keyword already present is left where it is, not moved to the front.
            StringBuilder sb = new StringBuilder(history);
            sb.insert(0, keyword + ",");
            // commit() writes synchronously, so the loadHistory call that callers make right after
            // reads the new value.
            preferences.edit().putString("history", sb.toString()).commit();
        }
    }

    private void applyHistoryKeyword(String keyword) {
        // Setting non-empty text fires the text watcher, which acts only on empty text, so this
        // alone does not change what is shown.
        creationEdit.setText(keyword);
        creationEdit.setSelection(keyword.length());
        /*保存历史记录*/
        saveHistory(keyword);
        // The keyword came from the history list, so saveHistory normally finds it and changes
        // nothing, and the reload rebuilds the same list.
        loadHistory();//刷新历史
    }

    private void onResultItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent();
        // Positions map to resultAdapter's current data, which filterResults replaced with the
        // matches of the last search.
        TextBean tial = resultAdapter.getItem(position);
        // Negative promptId values mark built-in tools that open their own screen. Any other
        // value, including null since equals is called on the literals, opens the generic creation
        // screen with the entry's data.
        if ("-1".equals(tial.promptId)) {
            intent.setClass(SearchActivity.this, CreateActivity.class);
            UmengUtil.exportEvent("聚合搜索", "一键创作");
        } else if ("-2".equals(tial.promptId)) {
            intent.setClass(SearchActivity.this, AIDrawActivity.class);
            UmengUtil.exportEvent("聚合搜索", "AI绘画");
        } else if ("-3".equals(tial.promptId)) {
            intent.setClass(SearchActivity.this, ExtractCopyActivity.class);
            UmengUtil.exportEvent("聚合搜索", "文案提取");
        } else {
            intent.setClass(SearchActivity.this, CreaterActivity2.class);
            intent.putExtra("title", tial.title);
            intent.putExtra("promptId", tial.promptId);
            // The extra is passed as Serializable, so the runtime type of the creaters list has to
            // implement it.
            intent.putExtra("creaters", (Serializable) tial.creaters);
            UmengUtil.exportEvent("聚合搜索", tial.title);
        }
        startActivity(intent);
    }

    private void filterResults(String keyword) {
        // The search button never passes an empty keyword; this branch restores the history view
        // if one arrives.
        if (StringUtil.isEmpty(keyword)) {
            creationSearchList.setVisibility(View.GONE);
            mLLSearchHistory.setVisibility(View.VISIBLE);
            mTvSearchType.setVisibility(View.GONE);
        } else {
            List<TextBean> tempList = new ArrayList<>();
            List<TextBean> targetList = sortData.sorts;
            // Matching is a case-sensitive substring test on the title: keyword "ab" matches
            // titles "abc" and "cab" but not "AB".
            for (int i = 0, temSize = targetList.size(); i < temSize; i++) {
                TextBean tial = targetList.get(i);
                if (tial.title.contains(keyword)) {
                    tempList.add(targetList.get(i));
                }
            }
            // A keyword is saved to history only when it found at least one entry, so failed
            // searches leave the stored list untouched.
            if (tempList.size() > 0) {
                creationSearchList.setVisibility(View.VISIBLE);
                resultAdapter.setData(tempList);
                mLLSearchHistory.setVisibility(View.GONE);
                mTvSearchType.setVisibility(View.VISIBLE);
                saveHistory(keyword);
                loadHistory();//刷新历史
            } else {
                // With no matches the history view comes back and a toast reports the empty
                // result.
                creationSearchList.setVisibility(View.GONE);
                mLLSearchHistory.setVisibility(View.VISIBLE);
                mTvSearchType.setVisibility(View.GONE);
                ToastUtil.show(SearchActivity.this,"暂无搜索结果...");
            }
        }
    }

    private void initResultList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        creationSearchList.setLayoutManager(gridLayoutManager);
        creationSearchList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Insets are converted from dp on each call. Every item gets a 12dp bottom gap,
                // and items outside the first column also get a 7dp left gap.
                int space = Utils.dip2px(SearchActivity.this, 12f);
                int space2 = Utils.dip2px(SearchActivity.this, 7f);
                // The column is the adapter position modulo SPAN_COUNT. Position 4 gives 1 and
                // gets the left gap, while positions 0, 3 and 6 start a row and get none.
                if (parent.getChildAdapterPosition(view) % SPAN_COUNT != 0) {
                    outRect.set(space2, 0, 0, space);
                } else {
                    outRect.set(0, 0, 0, space);
                }

            }
        });
        // Clicks go to onResultItemClick, which picks the screen to open from the tapped entry.
        resultAdapter.setOnItemClickListener((parent, view, position) -> onResultItemClick(parent, view, position));
        creationSearchList.setAdapter(resultAdapter);
    }
}
