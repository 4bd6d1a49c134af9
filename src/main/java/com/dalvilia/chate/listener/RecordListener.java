package com.dalvilia.chate.listener;

import com.dalvilia.chate.BackHandler;

/**
 * BackHandler.RecordListener under the name some callers import, whose result is onRecordResult.
 */
public interface RecordListener extends BackHandler.RecordListener {
    void onRecordResult(int state, String text);

    @Override
    default void onResult(int state, String text) {
        onRecordResult(state, text);
    }
}
