package com.dalvilia.chate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.R;
import com.dalvilia.chate.adapter.SampleAdapter;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.clipboard.TextSamplesRepository;
import com.dalvilia.chate.network.bean.TextSamplesType;

/**
 * 一个分类下的配音模板，点一条复制其正文
 */
public class TextSamplesTabFragment extends Fragment {

    public static TextSamplesTabFragment newInstance(String typeId) {
        TextSamplesTabFragment fragment = new TextSamplesTabFragment();
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setId(R.id.m_sample_lv);
        SampleAdapter adapter = new SampleAdapter(inflater.getContext());
        TextSamplesType.ItemsBean type = TextSamplesRepository.getInstance().getType(requireArguments().getString("typeId"));
        if (type != null && type.getSamples() != null) {
            adapter.setItems(type.getSamples());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ClipboardHelper.getInstance().copy(getActivity(), adapter.getItem(position).content);
            ToastUtil.show(getActivity(), "已复制模板文案");
        });
        return listView;
    }
}
