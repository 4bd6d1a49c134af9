package com.dalvilia.chate.listener;

import com.dalvilia.chate.BackHandler;

/**
 * BackHandler.OnItemsClickListener under the name some callers import.
 */
public interface OnItemsClickListener extends BackHandler.OnItemsClickListener {
}
