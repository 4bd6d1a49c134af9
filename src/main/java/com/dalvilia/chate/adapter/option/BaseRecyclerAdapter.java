package com.dalvilia.chate.adapter.option;

/**
 * The adapter listeners under the names some callers import.
 */
public class BaseRecyclerAdapter {

    public interface OnItemClickListener extends com.dalvilia.chate.adapter.option.OptionListeners.OnItemClickListener {
    }

    public interface OnItemLongClickListener extends com.dalvilia.chate.adapter.option.OptionListeners.OnItemLongClickListener {
    }

    /** A tap on a child view of a row. */
    public interface OptionListeners extends com.dalvilia.chate.adapter.option.OptionListeners.OnChildClickListener {
    }
}
