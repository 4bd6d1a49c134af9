package com.qiyukf.uikit.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

import app.CollectionUtils.Callbacks.Internal.Callbacks.Model;

/**
 * Takes a picture with the camera (from 2) into the given path, or picks pictures from the album
 * (from 1), copied into the module's storage. Its result holds the pictures' paths under
 * "file_paths".
 */
public class PickImageActivity extends Activity {
    public static final int FROM_ALBUM = 1;
    public static final int FROM_CAMERA = 2;
    public static final String EXTRA_PATHS = "file_paths";

    public static void start(Fragment fragment, int requestCode, int from, String outPath, boolean multiSelect, int max,
                             boolean crop, boolean original, int outWidth, int outHeight) {
        fragment.startActivityForResult(intent(fragment.getActivity(), from, outPath, multiSelect), requestCode);
    }

    public static void launch(Activity activity, int requestCode, int from, String outPath, boolean multiSelect, int max,
                              boolean crop, boolean original, int outWidth, int outHeight) {
        activity.startActivityForResult(intent(activity, from, outPath, multiSelect), requestCode);
    }

    private static Intent intent(Activity activity, int from, String outPath, boolean multiSelect) {
        return new Intent(activity, PickImageActivity.class).putExtra("from", from)
                .putExtra("file_path", outPath).putExtra("multi", multiSelect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String outPath = getIntent().getStringExtra("file_path");
        if (getIntent().getIntExtra("from", FROM_ALBUM) == FROM_CAMERA && outPath != null) {
            // The camera gets a content uri with write access: a file uri may not leave the app.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(outPath))), FROM_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra("multi", false)), FROM_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == FROM_CAMERA) {
            String outPath = getIntent().getStringExtra("file_path");
            if (new File(outPath).length() > 0) {
                paths.add(outPath);
            }
        } else if (resultCode == RESULT_OK && data != null) {
            Model.handleResult(this, data, (file, error, canceled) -> {
                if (file != null) {
                    paths.add(file.getPath());
                }
            });
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, paths));
        finish();
    }
}
