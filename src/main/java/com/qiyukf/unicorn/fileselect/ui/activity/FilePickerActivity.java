package com.qiyukf.unicorn.fileselect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qiyukf.unicorn.filetype.FileTypeUtil;
import com.qiyukf.unicorn.fileselect.builder.form.FilePickerParam;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists a folder's entries as FilePickerBuilder asked (folders first, when they may be entered;
 * files of the given extensions up to the largest size, when files are shown). A tapped folder is
 * opened, a tapped file is chosen: its path comes back under "paths".
 */
public class FilePickerActivity extends Activity {
    public static final String EXTRA_PATHS = "paths";
    private FilePickerParam param;
    private final ArrayList<File> entries = new ArrayList<>();
    private ArrayAdapter<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        param = (FilePickerParam) getIntent().getSerializableExtra("param");
        ListView list = new ListView(this);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File entry = entries.get(position);
            if (entry.isDirectory()) {
                open(entry);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(entry.getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, paths));
                finish();
            }
        });
        setContentView(list);
        if (param.title != null) {
            setTitle(param.title);
        }
        open(param.startPath != null ? new File(param.startPath) : Environment.getExternalStorageDirectory());
    }

    private void open(File folder) {
        entries.clear();
        names.clear();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
            for (File file : files) {
                if (file.isDirectory() ? param.foldersAllowed : param.showFiles && offered(file)) {
                    entries.add(file);
                    names.add(file.isDirectory() ? file.getName() + "/" : file.getName() + "  " + FileTypeUtil.formatFileSize(file.length()));
                }
            }
        }
    }

    private boolean offered(File file) {
        if (param.maxSize > 0 && file.length() > param.maxSize) {
            return false;
        }
        return param.extensions == null || Arrays.asList(param.extensions).contains(FileTypeUtil.getFileExtension(file.getName()).toLowerCase());
    }
}
