/*
 * Lists tab names as text rows in a RecyclerView. onCreateViewHolder inflates one tab row per
 * holder, and onBindViewHolder looks up the name by position and writes it into the holder's
 * TextView. getItemCount and getItem treat a missing tab list as empty.
 */
package com.callevex.tvseries.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevex.tvseries.R;

import java.util.List;

public class TabRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> tabs;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MViewHolder) holder,position);
    }

    public MViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_item, viewGroup, false);
        return new MViewHolder(view);
    }

    public void bindViewHolder(MViewHolder mViewHolder,int position){
        // Items are cast to String; a null name is skipped, and the row keeps its earlier text.
        String tabName = (String)getItem(position);
        if (tabName!=null){
            mViewHolder.bind(position,tabName);
        }
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public Object getItem(int position) {
        // A position outside the list throws from List.get; null comes back only when no list is
        // set.
        return tabs == null ? null : tabs.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTab)
        TextView tvTab;

        View itemView;
        public MViewHolder(View itemView) {
            super(itemView);
            // The views are bound first, so tvTab is already set before bind can write to it.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
        public void bind(int position,String tabName){
            tvTab.setText(tabName);
        }
    }
}
