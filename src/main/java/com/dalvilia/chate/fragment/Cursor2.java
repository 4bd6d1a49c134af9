package com.dalvilia.chate.fragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen's answer to the microphone permission: once granted, the voice input is
 * switched on (or back off).
 */
final class Cursor2 implements OnPermissionCallback {

    private final HomeFragment3 fragment;

    Cursor2(HomeFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            fragment.onAnswerStateChanged(new ArrayList<>(), true);
        }
    }
}
