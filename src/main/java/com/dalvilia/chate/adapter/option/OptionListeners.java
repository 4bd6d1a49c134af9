package com.dalvilia.chate.adapter.option;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's RecyclerView adapters: holders made from a layout id, and item, long and
 * child click listeners that get the RecyclerView, the view and the position.
 */
public abstract class OptionListeners<VH extends OptionListeners<?>.BaseHolder> extends RecyclerView.Adapter<VH> {
    private final Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private final SparseArray<OnChildClickListener> childClickListeners = new SparseArray<>();

    public OptionListeners(@NonNull Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOptionListener(OnItemLongClickListener listener) {
        setOnItemLongClickListener(listener);
    }

    /** Listens to taps on the row's child view with this id. */
    public void setOnChildClickListener(int id, OnChildClickListener listener) {
        childClickListeners.put(id, listener);
    }

    public void setActionListener(int id, OnChildClickListener listener) {
        setOnChildClickListener(id, listener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.attachListeners();
        holder.bind(position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onItemChildClick(RecyclerView recyclerView, View childView, int position);
    }

    /** A row, inflated from its layout into the adapter's RecyclerView. */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(int layoutId) {
            this(LayoutInflater.from(getContext()).inflate(layoutId, getRecyclerView(), false));
        }

        public BaseHolder(View itemView) {
            super(itemView);
        }

        public final <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        public View getItemView() {
            return itemView;
        }

        /** Fills the row for the item at position. */
        public void bind(int position) {
            onBind(position);
        }

        public void onBind(int position) {
        }

        void attachListeners() {
            if (itemClickListener != null) {
                itemView.setOnClickListener(v -> itemClickListener.onItemClick(recyclerView, v, getLayoutPosition()));
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(v -> itemLongClickListener.onItemLongClick(recyclerView, v, getLayoutPosition()));
            }
            for (int i = 0; i < childClickListeners.size(); i++) {
                OnChildClickListener listener = childClickListeners.valueAt(i);
                View child = itemView.findViewById(childClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(v -> listener.onItemChildClick(recyclerView, v, getLayoutPosition()));
                }
            }
        }
    }
}
