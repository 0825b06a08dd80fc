/*
 * Holds one list of items. RecyclerView gets holders through onCreateViewHolder, which records the
 * parent's context and defers to the subclass, and onBindViewHolder passes the item at each
 * position to the holder's bind. setData swaps the list and redraws every row.
 */
package com.lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import java.util.List;

/**
 * A list adapter whose holders inflate their own layout (getLayoutId) and bind one item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.BaseViewHolder> {
    protected Context context;
    /**
     * Null until setData; getItem then throws, while getItemCount reports 0.
     */
    private List<T> data;

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set before the subclass call so the subclass can pass context to its holder.
        context = parent.getContext();
        return onCreateViewHolder(viewType);
    }

    public abstract BaseViewHolder onCreateViewHolder(int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(Context context) {
            super(new FrameLayout(context));
            itemView.setFocusable(true);
            // getLayoutId runs from this constructor, before the subclass's own fields are set, so
            // it must not depend on them.
            LayoutInflater.from(context).inflate(getLayoutId(), (ViewGroup) itemView, true);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(T data);

        public abstract int getLayoutId();
    }
}
