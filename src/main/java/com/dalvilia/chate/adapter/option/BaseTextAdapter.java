package com.dalvilia.chate.adapter.option;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvilia.chate.base.HandlerDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items of one type.
 */
public abstract class BaseTextAdapter<T> extends OptionListeners<OptionListeners<?>.BaseHolder> {
    private List<T> data = new ArrayList<>();

    public BaseTextAdapter(@NonNull Context context) {
        super(context);
    }

    /** The shown items; changes to it show after a notify call. */
    public List<T> getData() {
        return data;
    }

    public void setData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Runs r on the main thread. */
    public boolean post(Runnable r) {
        return HandlerDelegate.mainHandler.post(r);
    }

    public boolean post2(Runnable r) {
        return post(r);
    }
}
