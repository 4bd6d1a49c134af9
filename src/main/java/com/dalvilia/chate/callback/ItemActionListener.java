package com.dalvilia.chate.callback;

import java.util.HashMap;

/**
 * Actions on a chat row: tag 1 is the question, 2 the answer.
 */
public interface ItemActionListener {
    void onDelete(int index, int tag);

    void onCopy(int index, int tag);

    void onCopySelected(int index, int tag);

    void onSelectionChanged(HashMap<Integer, Boolean> selected);
}
