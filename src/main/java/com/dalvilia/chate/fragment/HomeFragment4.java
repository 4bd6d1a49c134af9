/*
 * Lists chat types from ChatTypeRepository and opens ChatActivity with a PrivateAssistant built
 * either from the tapped row or from fixed values for the top chat entry. onCreateView inflates
 * the layout, binds views, registers on RxBus, then sets up the RecyclerView and starts observing
 * the repository, in that order, so that the adapter is attached before data arrives. The bus
 * subscription lasts until onDestroy. A "refresh" event titled UPDATE_HOME_PAGE_LIST observes the
 * repository again while a view exists.
 */
package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.creater.ChatActivity;
import com.dalvilia.chate.adapter.option.ChatTypeAdapter;
import com.dalvilia.chate.db.ChatTypeRepository;
import com.dalvilia.chate.db.entity.ChatType;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.network.bean.PrivateAssistant;

import java.util.List;

public class HomeFragment4 extends ChatFragment {

    @BindView(R.id.home_chat_list)
    RecyclerView homeChatList;
    @BindView(R.id.home_top_chat_layout)
    ConstraintLayout homeTopChatLayout;

    /**
     * Created once per fragment instance; each repository change replaces its whole list rather
     * than merging.
     */
    private final ChatTypeAdapter adapter = new ChatTypeAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home3, null);
        ButterKnife.bind(this, view);
        // Registration lets onRefresh receive bus events; the matching unregister is in onDestroy.
        RxBus.get().register(this);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initViews() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        homeTopChatLayout.setOnClickListener(topChatClickListener);
        homeChatList.setAdapter(adapter);
        homeChatList.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(assistantItemClickListener);
    }

    private void initData() {
        observeAssistants();
    }

    private void observeAssistants() {
        // Tied to the view lifecycle owner, so updates stop when the view is destroyed; onChanged
        // passes the full list to the adapter each time.
        ChatTypeRepository.getInstance().observeAll().observe(getViewLifecycleOwner(), new Observer<List<ChatType>>() {
            @Override
            public void onChanged(List<ChatType> chatTypes) {
                adapter.setList(chatTypes);
            }
        });
    }

    private final View.OnClickListener topChatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the top chat layout is given this listener here, and the id check ignores any
            // other view.
            if (v.getId() == R.id.home_top_chat_layout) {
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                // The top entry has no repository row: its name is the app name and its
                // description a fixed text, with no subName or system set.
                PrivateAssistant assistant = new PrivateAssistant();
                assistant.setName(getString(R.string.app_name));
                assistant.setDesc("嗨！我是你的专属AI伙伴，无论你是需要陪你聊聊天，或是寻求建议，我都十分乐意倾听和帮助！");
                intent.putExtra("EXTRA_PRIVATE_ASSISTANT", assistant);
                startActivity(intent);
            }
        }
    };

    private final OnItemClickListener assistantItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // position indexes the list last set by the observer; the cast holds because this
            // listener is attached only to a ChatTypeAdapter.
            ChatType assistant = ((ChatTypeAdapter) adapter).getItem(position);
            Intent intent = new Intent(requireActivity(), ChatActivity.class);
            PrivateAssistant assistant1 = new PrivateAssistant();
            assistant1.setName(assistant.title);
            assistant1.setSubName(assistant.subTitle);
            assistant1.setSystem(assistant.system);
            assistant1.setDesc(assistant.desc);
            // Both click paths put the assistant under the same extra key, so the receiving screen
            // reads one key either way.
            intent.putExtra("EXTRA_PRIVATE_ASSISTANT", assistant1);
            startActivity(intent);
        }
    };

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(PlaybackData result) {
        // The getView check matters because getViewLifecycleOwner throws when no view exists, such
        // as after the view is destroyed but before onDestroy unregisters.
        if ("UPDATE_HOME_PAGE_LIST".equals(result.title) && getView() != null) {
            observeAssistants();
        }
    }
}
