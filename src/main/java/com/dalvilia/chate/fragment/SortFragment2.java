/*
 * Shows one tab of creation entries in a two-column staggered grid. The tab index arrives through
 * the fragment arguments. When the view is created, the entries are parsed from the create.data
 * JSON file, filtered by that index and handed to a NewSortAdapter. Tapping an entry opens an
 * activity chosen by its promptId, and only the general creation screen gets the entry's details
 * as extras.
 */
package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.AckRequest;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.creater.AIDrawActivity;
import com.dalvilia.chate.activity.creater.CreateActivity;
import com.dalvilia.chate.activity.creater.CreaterActivity2;
import com.dalvilia.chate.activity.home.ExtractCopyActivity;
import com.dalvilia.chate.adapter.option.NewSortAdapter;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.FileUtil;
import com.dalvilia.chate.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortFragment2 extends AckRequest {


    @BindView(R.id.m_sort_rv)
    RecyclerView mSortRv;

    /**
     * Read by the click listener at tap time with the adapter position, so it must be the list
     * given to the adapter, in the same order.
     */
    List<TextBean> sorts = new ArrayList<>();
    int tabIndex;
    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                @NonNull View view,
                int position) {
            Intent intent = new Intent();
            // Three reserved promptId values pick dedicated screens; any other value, such as
            // "12", opens CreaterActivity2 with the title, promptId and creaters list as extras.
            if ("-1".equals(sorts.get(position).promptId)) {
                intent.setClass(getActivity(), CreateActivity.class);
            } else if ("-2".equals(sorts.get(position).promptId)) {
                intent.setClass(getActivity(), AIDrawActivity.class);
            } else if ("-3".equals(sorts.get(position).promptId)) {
                intent.setClass(getActivity(), ExtractCopyActivity.class);
            } else {
                intent.setClass(getActivity(), CreaterActivity2.class);
                intent.putExtra("title", sorts.get(position).title);
                intent.putExtra("promptId", sorts.get(position).promptId);
                // The cast selects the Serializable overload of putExtra.
                intent.putExtra("creaters", (Serializable) sorts.get(position).creaters);
            }
            startActivity(intent);
        }
    };

    public static SortFragment2 newInstance(int tabIndex) {
        SortFragment2 sortFragment = new SortFragment2();
        Bundle bundle = new Bundle();
        // Stored under "index", the key initSortList reads back; without arguments tabIndex stays
        // at 0.
        bundle.putInt("index", tabIndex);
        sortFragment.setArguments(bundle);
        return sortFragment;
    }

    private void initSortList() {
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("index");
        }
        sorts.clear();
        String json = FileUtil.readJson(requireContext(),
                "create.data");
        TextBean textBean = new Gson().fromJson(json, TextBean.class);
        // Tab 0 shows every entry by replacing sorts with the parsed list itself; any other tab
        // keeps only entries whose type equals the index, so tab 2 keeps entries of type 2.
        if (tabIndex == 0) {
            sorts = textBean.sorts;
        } else {
            for (int i = 0; i < textBean.sorts.size(); i++) {
                if (tabIndex == textBean.sorts.get(i).type) {
                    sorts.add(textBean.sorts.get(i));
                }
            }
        }
        NewSortAdapter adapter = new NewSortAdapter();
        adapter.setList(sorts);
        adapter.setOnItemClickListener(itemClickListener);
        mSortRv.setAdapter(adapter);
        StaggeredGridLayoutManager mLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mSortRv.setLayoutManager(mLayoutManager);
        // Each item gets 8dp on its right and 10dp below it, converted to pixels for the current
        // screen density.
        mSortRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int validatePadding = Utils.dip2px(requireContext(), 10.0F);
                outRect.set(0, 0, Utils.dip2px(requireContext(), 8.0F), validatePadding);
            }
        });
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, null);
        ButterKnife.bind(this, view);
        // Binding must come before initSortList, which sets the adapter on mSortRv; registration
        // here pairs with unregistering in onDestroyView, so it follows the view's lifetime.
        RxBus.get().register(this);
        initSortList();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }


}
