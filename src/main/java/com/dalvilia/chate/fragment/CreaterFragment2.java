/*
 * Shows the creation tools as a two-column grid and opens a matching screen when one is tapped.
 * onCreateView inflates the layout, binds the annotated views, registers with RxBus and only then
 * fills the grid, because initRecyclerView needs mRecyclerView to be bound. A tap looks up the
 * tapped TextBean and hands it to openCreateActivity, which chooses the screen from the bean's id.
 * onDestroyView undoes the RxBus registration made in onCreateView.
 */
package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.creater.AdvertActivity;
import com.dalvilia.chate.activity.creater.HolidayWishesActivity;
import com.dalvilia.chate.activity.creater.NovelWritingActivity;
import com.dalvilia.chate.activity.creater.PoeticActivity;
import com.dalvilia.chate.activity.creater.ShortVideoActivity;
import com.dalvilia.chate.activity.creater.StudyPlanActivity;
import com.dalvilia.chate.activity.creater.ThesisCreationActivity;
import com.dalvilia.chate.activity.creater.WeeklyNewsActivity;
import com.dalvilia.chate.adapter.option.CreateSearchAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.utils.Utils;

public class CreaterFragment2 extends Fragment {

    /**
     * Created anew on each initRecyclerView call; the click listener reads items back from it by
     * position.
     */
    private CreateSearchAdapter adapter;

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Maps a tool id to the screen to open. Ids 1, 2, 5, 8, 9, 11 and 12 all open
     * NovelWritingActivity and differ only in the string extras TITLE, TEXT and HIT, so a similar
     * tool is added as one more case with its own extras. The other listed ids open their own
     * activity with no extras. An id with no case, such as 10 or 0, matches nothing and the tap
     * does nothing.
     */
    private void openCreateActivity(TextBean bean) {
        Intent intent;
        switch (bean.id) {
            case 1:
                // For example, id 1 and id 2 reach the same activity class, but each passes its
                // own title, field label and HIT text.
                intent = new Intent(requireActivity(), NovelWritingActivity.class);
                intent.putExtra("TITLE", "智能写作");
                intent.putExtra("TEXT", "需求");
                intent.putExtra("HIT", "请输入您的文章需求，例如：写一篇关于乌鸦喝水的文章，字数越多内容会更贴近需求。（建议您将字数控制在1000以内，超过1000字响应会变得很慢）");
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(requireActivity(), NovelWritingActivity.class);
                intent.putExtra("TITLE", "文本续写");
                intent.putExtra("TEXT", "开头");
                intent.putExtra("HIT", "请输入文章开头，AI会自动续写，开头没有限制，字数越多续写内容会更贴近需求。（建议您将字数控制在1000以内，超过1000字响应会变得很慢）");
                startActivity(intent);
                break;
            case 3:
                startActivity(new Intent(requireActivity(), StudyPlanActivity.class));
                break;
            case 4:
                startActivity(new Intent(requireActivity(), WeeklyNewsActivity.class));
                break;
            case 5:
                intent = new Intent(requireActivity(), NovelWritingActivity.class);
                intent.putExtra("TITLE", "概括总结");
                intent.putExtra("TEXT", "内容");
                intent.putExtra("HIT", "请输入具体内容（建议您将字数控制在1000以内，超过1000字响应会变得很慢）");
                startActivity(intent);
                break;
            case 6:
                startActivity(new Intent(requireActivity(), ThesisCreationActivity.class));
                break;
            case 7:
                startActivity(new Intent(requireActivity(), PoeticActivity.class));
                break;
            case 8:
                intent = new Intent(requireActivity(), NovelWritingActivity.class);
                intent.putExtra("TITLE", "日常计划");
                intent.putExtra("TEXT", "主要内容");
                intent.putExtra("HIT", "请输入您的日常生活计划简要概括（建议您将字数控制在1000以内，超过1000字响应会变得很慢）");
                startActivity(intent);
                break;

            case 9:
                intent = new Intent(requireActivity(), NovelWritingActivity.class);
                intent.putExtra("TITLE", "朋友圈文案");
                intent.putExtra("TEXT", "主题");
                intent.putExtra("HIT", "如：今天拍了几张美照，写一份朋友圈文案（建议您将字数控制在1000以内，超过1000字响应会变得很慢）");
                startActivity(intent);
                break;
            case 11:
                intent = new Intent(requireActivity(), NovelWritingActivity.class);
                intent.putExtra("TITLE", "发言稿");
                intent.putExtra("TEXT", "内容");
                intent.putExtra("HIT", "请输入您要发言的内容概述，如：公司年会发言（建议您将字数控制在1000以内，超过1000字响应会变得很慢）");
                startActivity(intent);
                break;
            case 12:
                intent = new Intent(requireActivity(), NovelWritingActivity.class);
                intent.putExtra("TITLE", "个性签名");
                intent.putExtra("TEXT", "关键字");
                intent.putExtra("HIT", "请输入您对个性签名的具体要求。（建议您将字数控制在1000以内，超过1000字响应会变得很慢）");
                startActivity(intent);
                break;
            case 13:
                startActivity(new Intent(requireActivity(), ShortVideoActivity.class));
                break;
            case 14:
                startActivity(new Intent(requireActivity(), AdvertActivity.class));
                break;
            case 15:
                startActivity(new Intent(requireActivity(), HolidayWishesActivity.class));
                break;
        }
    }

    /**
     * Fills the grid from Utils.getCreateItem(). The ids of those items have to match the cases in
     * openCreateActivity, or their taps open nothing.
     */
    private void initRecyclerView() {
        adapter = new CreateSearchAdapter(requireContext());

        adapter.setData(Utils.getCreateItem());
        adapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // The cast expects every item from Utils.getCreateItem() to be a TextBean; any
                // other item type throws ClassCastException here.
                TextBean bean = (TextBean) adapter.getItem(position);
                openCreateActivity(bean);
            }
        });
        adapter.setOnItemLongClickListener(new OptionListeners.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View itemView, int position) {
                // Long presses do nothing: the listener only returns false.
                return false;
            }
        });
        // Two columns, so the items fill the grid two per row in list order.
        mRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mRecyclerView.setAdapter(adapter);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creater2, null);
        ButterKnife.bind(this, view);
        // Each view creation registers once, and the matching onDestroyView unregisters once, so
        // the registrations stay balanced when the view is rebuilt.
        RxBus.get()
                .register(this);
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView, mirroring the registration order in
        // onCreateView.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

}
