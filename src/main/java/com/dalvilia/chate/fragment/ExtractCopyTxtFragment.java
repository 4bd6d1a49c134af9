package com.dalvilia.chate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.ChatFragment;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.home.AddMediaActivity;
import com.dalvilia.chate.clipboard.ClipboardHelper;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.utils.StringUtil;
import com.dalvilia.chate.utils.WordUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

/**
 * 文案提取的第三页：从 TXT 或 Word（.doc/.docx）文件读出文字
 */
public class ExtractCopyTxtFragment extends ChatFragment {
    EditText mResultEt;
    TextView mNameTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extract_copy_txt, container, false);
        mResultEt = view.findViewById(R.id.m_result_et);
        mNameTv = view.findViewById(R.id.m_name_tv);
        view.findViewById(R.id.m_add_ll).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), AddMediaActivity.class).putExtra("type", "txt")));
        view.findViewById(R.id.m_clear_txt_ll).setOnClickListener(v -> mResultEt.setText(""));
        view.findViewById(R.id.m_sure_tv).setOnClickListener(v -> {
            String copyText = mResultEt.getText().toString();
            if (StringUtil.isEmpty(copyText)) {
                ToastUtil.show(getActivity(), "无效文案");
                return;
            }
            ClipboardHelper.getInstance().copy(getActivity(), copyText);
            ToastUtil.show(getActivity(), "复制文案成功!");
        });
        RxBus.get().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(PlaybackData playbackData) {
        if (playbackData.title.equals("update_audio") && "txt".equals(playbackData.getLabel())) {
            String path = playbackData.getMp3Info().getUrl();
            mNameTv.setText(playbackData.getMp3Info().getTitle());
            mResultEt.setText(read(path));
        }
    }

    static String read(String path) {
        String name = path.toLowerCase();
        if (name.endsWith(".docx")) {
            return WordUtil.readWordDocx(path);
        }
        if (name.endsWith(".doc")) {
            return WordUtil.readWordDoc(path);
        }
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
