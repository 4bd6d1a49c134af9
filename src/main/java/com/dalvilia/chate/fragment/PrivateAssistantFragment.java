/*
 * Shows a two-column grid of eight fixed assistant roles and opens a chat screen for the role
 * tapped. onCreateView inflates the layout, binds mRecyclerView, registers with RxBus and fills
 * the adapter, and onDestroyView unregisters from RxBus. A tap takes the TextBean at that position
 * and hands its title and text to ChatActivity as a PrivateAssistant extra.
 */
package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.creater.ChatActivity;
import com.dalvilia.chate.adapter.option.CreateSearchAdapter;
import com.dalvilia.chate.adapter.option.OptionListeners;
import com.dalvilia.chate.network.bean.PrivateAssistant;
import com.dalvilia.chate.network.bean.TextBean;
import com.dalvilia.chate.ChatFragment;

import java.util.ArrayList;
import java.util.List;

public class PrivateAssistantFragment extends ChatFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CreateSearchAdapter adapter;

    /**
     * Builds the role list in display order. Each TextBean gets a title, a greeting text, a number
     * and an icon resource, and a new list is built on every call.
     */
    private List<TextBean> createAssistantItems() {
        List<TextBean> items = new ArrayList<>();
        items.add(new TextBean("学习顾问", "你好我是您的私人学习顾问，您可以问我关于语文、英语、数学物理、地理、化学、历史、生物等各学科问题哦", 1, R.mipmap.ic_private_assistant_1));
        items.add(new TextBean("医疗顾问", "您好我是您的私人医疗顾问，您可以向我咨询任何医疗相关问题。", 2, R.mipmap.ic_private_assistant_2));
        items.add(new TextBean("旅游出行", "您好，您可以提供游玩地区，我将为您制定最佳游玩路线。", 5, R.mipmap.ic_private_assistant_5));
        items.add(new TextBean("美食探店", "您好，您可以提供想吃的美食或游玩地区，我将为您提供网红特色小吃详细地点和价格。", 7, R.mipmap.ic_private_assistant_7));
        items.add(new TextBean("私人厨房", "您好，我是您的美食大厨，可以为您提供精致的美食菜谱。", 8, R.mipmap.ic_private_assistant_8));
        items.add(new TextBean("营销策划", "提出您想要的方案，越详细越好。如: 帮我写一个有创意的艺术培训招生营销方案，且足够吸引学生和家长", 9, R.mipmap.ic_private_assistant_9));
        items.add(new TextBean("面试官", "您好，我是面试官，您可以与我模拟面试场景", 11, R.mipmap.ic_private_assistant_3));
        items.add(new TextBean("讲故事", "您好，我是您的故事家，我可以为您讲各种类型的故事", 12, R.mipmap.ic_private_assistant_12));
        return items;
    }

    private void initRecyclerView() {
        // The adapter inflates item_peivate_assistant for each grid cell.
        adapter = new CreateSearchAdapter(requireContext(), R.layout.item_peivate_assistant);
        adapter.setData(createAssistantItems());
        adapter.setOnItemClickListener(new OptionListeners.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes the list set above, so position 0 is the first role added; the
                // cast relies on every item being a TextBean.
                TextBean item = (TextBean) adapter.getItem(position);
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                // Only the title and the text reach ChatActivity; the number and the icon are not
                // passed on.
                PrivateAssistant assistant = new PrivateAssistant();
                assistant.setName(item.title);
                assistant.setDesc(item.text);
                // ChatActivity has to read the extra under this same key string.
                intent.putExtra("EXTRA_PRIVATE_ASSISTANT", assistant);
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new OptionListeners.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                // Returning false reports the long press as not handled, so it has no action of
                // its own here.
                return false;
            }
        });
        // With two columns, the eight roles fill four rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mRecyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied
        // to any parent.
        View contentView = inflater.inflate(R.layout.fragment_private_assistant, null);
        // Binding has to come before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, contentView);
        // Each registration here is paired with the unregister in onDestroyView, so each created
        // view registers once.
        RxBus.get().register(this);
        initRecyclerView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops bus events from reaching the fragment
        // while its views are being torn down.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }
}
