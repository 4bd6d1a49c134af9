/*
 * Shows private assistants in a two-column grid and opens ChatActivity for the one the user taps.
 * onCreateView inflates the layout, binds assistantRV, registers with RxBus, then configures the
 * grid; setAssistants replaces the adapter's data, and onDestroy unregisters from RxBus. The
 * adapter is a final field that lives as long as the fragment, so data given to setAssistants
 * before or between view creations is kept and shown once a RecyclerView is attached.
 */
package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.creater.ChatActivity;
import com.dalvilia.chate.adapter.option.AssistantAdapter;
import com.dalvilia.chate.network.bean.PrivateAssistant;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.utils.Utils;

import java.util.List;

public class AssistantFragment extends ChatFragment {

    @BindView(R.id.assistant_rv)
    RecyclerView assistantRV;
    private final AssistantAdapter adapter = new AssistantAdapter();

    /**
     * Stores the index under the key "index" in the fragment's arguments, which keeps it across
     * fragment recreation.
     */
    public static AssistantFragment newInstance(int index) {
        AssistantFragment fragment = new AssistantFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        Log.e("ddd", "assistantAdapter.getData ‘s size= " + adapter.getData().size());
        // The adapter outlives each view, so the old header is removed before a new one is added;
        // otherwise every view recreation would stack one more header.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_assistant_empty, null));

        assistantRV.setLayoutManager(layoutManager);
        assistantRV.setAdapter(adapter);
        // Every item gets a 12 dp bottom gap, and positions below the header count plus 2 also get
        // a 22 dp top gap. With one header, positions 0, 1 and 2 (the header and the first grid
        // row) get both gaps.
        assistantRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int bottom = Utils.dip2px(requireContext(), 12.0F);
                int top = Utils.dip2px(requireContext(), 22.0F);
                // getChildAdapterPosition returns -1 for a view with no adapter position (for
                // example one being removed), and the >= 0 check gives such views only the bottom
                // gap.
                int childPosition = parent.getChildAdapterPosition(view);
                // the two items of the first grid row also get a top margin
                if (childPosition >= 0 && childPosition < adapter.getHeaderLayoutCount() + 2) {
                    outRect.set(0, top, 0, bottom);
                } else {
                    outRect.set(0, 0, 0, bottom);
                }
            }
        });
        adapter.setOnItemClickListener(itemClickListener);
    }


    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // A null item is skipped, so a tap that resolves to no item starts no activity.
            PrivateAssistant assistant = ((AssistantAdapter) adapter).getItem(position);
            if (assistant != null) {
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                // The assistant object travels to ChatActivity as an extra under
                // "EXTRA_PRIVATE_ASSISTANT", which that activity must read with the same key.
                intent.putExtra("EXTRA_PRIVATE_ASSISTANT", assistant);
                startActivity(intent);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assistant,null);
        // Binding has to happen before setupRecyclerView, which uses assistantRV.
        ButterKnife.bind(this,view);
        // Registration here is paired with the unregister call in onDestroy.
        RxBus.get()
                .register(this);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get()
                .unregister(this);
    }

    public void setAssistants(List<PrivateAssistant> assistants) {
        // A null list throws a NullPointerException at this log call, before the adapter is
        // reached.
        Log.e("ddd", "assistants 's size is " + assistants.size());
        adapter.setNewData(assistants);
    }
}
