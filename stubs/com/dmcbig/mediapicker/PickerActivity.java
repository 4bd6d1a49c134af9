// Stand-in for the dmcbig MediaPicker library (com.dmcbig.mediapicker), not served by a
// registry: lists the pictures on the external storage and returns the tapped one as
// "select_result" (an ArrayList of Media).
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;

public class PickerActivity extends Activity {
    private final ArrayList<File> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStorageDirectory(), 0);
        ArrayList<String> names = new ArrayList<>();
        for (File f : pictures) names.add(f.getName());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Media> result = new ArrayList<>();
            result.add(new Media(pictures.get(position).getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", result));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null || depth > 4) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) collect(f, depth + 1);
            else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) pictures.add(f);
        }
    }
}
