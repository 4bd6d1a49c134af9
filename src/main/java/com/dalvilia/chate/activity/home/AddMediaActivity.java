package com.dalvilia.chate.activity.home;

import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.clipboard.AudioPlayer;
import com.dalvilia.chate.clipboard.BackgroundExecutor;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.network.bean.Mp3Info;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择本地文件：extra "type" 为 "video"（音视频）或 "txt"（TXT/Word）。选中后以 RxBus "refresh"
 * 发出 PlaybackData("update_audio")，label 为 type。
 */
public class AddMediaActivity extends BaseActivity {
    private static final String[] MEDIA = {".mp3", ".wav", ".m4a", ".aac", ".amr", ".mp4", ".3gp", ".mkv", ".mov", ".avi"};
    private static final String[] TEXT = {".txt", ".doc", ".docx"};
    private final List<File> files = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_media;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        boolean text = "txt".equals(type);
        setTitleText(text ? "选择TXT/Word文件" : "选择音视频");
        bindBackButton();
        ListView listView = findViewById(R.id.m_media_lv);
        // The storage is scanned off the main thread; the list is filled when the scan ends.
        BackgroundExecutor.getInstance().execute(() -> {
            scan(Environment.getExternalStorageDirectory(), text ? TEXT : MEDIA, 0);
            List<String> names = new ArrayList<>();
            for (File file : files) {
                names.add(file.getName());
            }
            runOnUiThread(() -> {
                listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                ((TextView) findViewById(R.id.m_empty_tv)).setText(files.isEmpty() ? "没有找到文件" : "");
            });
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            Mp3Info info = new Mp3Info();
            info.setTitle(file.getName());
            info.setFileName(file.getName());
            info.setUrl(file.getAbsolutePath());
            info.setSize(file.length());
            info.setDuration(text ? 0 : AudioPlayer.getDuration(file.getAbsolutePath()));
            PlaybackData data = new PlaybackData("update_audio");
            data.setLabel(type);
            data.setMp3Info(info);
            RxBus.get().post("refresh", data);
            finish();
        });
    }

    private void scan(File dir, String[] suffixes, int depth) {
        File[] list = dir.listFiles();
        if (list == null || depth > 4) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                scan(file, suffixes, depth + 1);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String suffix : suffixes) {
                if (name.endsWith(suffix)) {
                    files.add(file);
                    break;
                }
            }
        }
    }
}
