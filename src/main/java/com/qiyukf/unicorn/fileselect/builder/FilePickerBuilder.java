/*
 * Gathers file-picker options through chained setters that each return the same builder, then
 * start copies them into a FilePickerParam, puts it in the intent extras and launches
 * FilePickerActivity for a result. An Activity or a Fragment must be set before start is called.
 * When both are set, the Activity is used both to build the intent and to receive the result.
 * Until a setter changes them, files are shown, multi-select and folders are allowed, and the file
 * type and maximum size stay 0.
 */
package com.qiyukf.unicorn.fileselect.builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.fileselect.ui.activity.FilePickerActivity;
import com.qiyukf.unicorn.fileselect.builder.form.FilePickerParam;

public final class FilePickerBuilder {
    private long maxSize;
    private String[] extensions;
    private String startPath;
    private String title;
    private Activity activity;
    private Fragment fragment;
    private int requestCode;
    private boolean showFiles = true;
    private boolean multiSelect = true;
    private boolean foldersAllowed = true;
    /**
     * Stays 0 unless singleFile sets it to 1, and is passed to FilePickerParam.create.
     */
    private int fileType;


    public final FilePickerBuilder singleFile() {
        this.fileType = 1;
        return this;
    }


    public final FilePickerBuilder withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public final FilePickerBuilder disallowFolders() {
        this.foldersAllowed = false;
        return this;
    }


    public final FilePickerBuilder withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    public final FilePickerBuilder enableMultiSelect() {
        this.multiSelect = true;
        return this;
    }

    public final FilePickerBuilder withFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public final FilePickerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    public final void start() {
        // Without either host there is no context for the intent and nothing to deliver the result
        // to, so start fails early with an unchecked exception.
        if (this.activity == null && fragment == null) {
            throw new RuntimeException("You must pass Activity or Fragment by withActivity or withFragment or withSupportFragment method");
        } else {
            Intent intent;
            if (activity != null) {
                intent = new Intent(this.activity, FilePickerActivity.class);
            } else {
                // A Fragment has no context of its own, so its host activity builds the intent; if
                // the fragment is not attached, getActivity may return null.
                intent = new Intent(fragment.getActivity(), FilePickerActivity.class);
            }
            FilePickerParam baseForm = new FilePickerParam();
            // Builder fields map onto the param setters under other names: startPath goes to
            // setSize, showFiles to bindItem, fileType to create and maxSize to setKind.
            baseForm.setSize(startPath);
            baseForm.bindItem(showFiles);
            baseForm.setExtensions(extensions);
            baseForm.create(fileType);
            baseForm.setMultiSelect(multiSelect);
            baseForm.setTitle(title);
            baseForm.setKind(maxSize);
            baseForm.setFoldersAllowed(foldersAllowed);

            Bundle bundle = new Bundle();
            // putSerializable only accepts a Serializable, so FilePickerParam has to implement it.
            bundle.putSerializable("param", baseForm);
            intent.putExtras(bundle);
            // The result is delivered to the same host that launched the picker, under
            // requestCode, which is 0 unless withRequestCode was called.
            if (this.activity != null) {
                this.activity.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }

        }
    }

    /**
     * Takes no argument and always sets the same cap, 104857600 bytes, which is 100 × 1024 × 1024.
     */
    public final FilePickerBuilder withMaxSize() {
        // 100 MB
        this.maxSize = 104857600L;
        return this;
    }

    public final FilePickerBuilder hideFiles() {
        this.showFiles = false;
        return this;
    }
}
