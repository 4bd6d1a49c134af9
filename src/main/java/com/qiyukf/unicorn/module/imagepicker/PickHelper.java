package com.qiyukf.unicorn.module.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;
import com.qiyukf.unicorn.fileselect.builder.FilePickerBuilder;
import com.qiyukf.unicorn.fileselect.ui.activity.FilePickerActivity;

import java.util.ArrayList;

/**
 * Picks a file (one, up to 100 MB) from the device's storage and sends it in the conversation.
 */
public final class PickHelper {

    public static void startPick(Fragment fragment, int requestCode) {
        new FilePickerBuilder().withFragment(fragment).withRequestCode(requestCode).singleFile().withMaxSize().start();
    }

    /** Sends the picked file as a message of the session (a copy kept in the module's storage). */
    public static void createTextMessage(String sessionId, Activity activity, Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(FilePickerActivity.EXTRA_PATHS);
        for (int i = 0; paths != null && i < paths.size(); i++) {
            UnicornMessageBuilder.sendMessage(UnicornMessageBuilder.createTextMessage(sessionId, paths.get(i)));
        }
    }
}
