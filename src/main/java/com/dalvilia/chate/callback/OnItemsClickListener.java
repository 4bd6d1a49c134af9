package com.dalvilia.chate.callback;

import com.dalvilia.chate.BackHandler;

/**
 * BackHandler.OnItemsClickListener under the name some callers import.
 */
public interface OnItemsClickListener extends BackHandler.OnItemsClickListener {
}
