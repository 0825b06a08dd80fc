/*
 * Supplies a list of area filter choices to a RecyclerView, one text tile per area showing its
 * name. setAreas swaps in the list and redraws every tile; until it is called the item count is 0,
 * so no holder is bound. Each tile inflates layout_filter_tabitem and binds its views through
 * ButterKnife.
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
import com.callevex.tvseries.model.FilterEntity;

import java.util.List;

public class FilterAreaRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FilterEntity.AreaEntity> areas;

    public FilterAreaRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setAreas(List<FilterEntity.AreaEntity> areas) {
        // The list is kept by reference, not copied, so later changes to it appear only after
        // another notify call.
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_filter_tabitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MViewHolder) holder, position);
    }

    public void bindViewHolder(MViewHolder holder, int position) {
        // getItem returns null only while no list is set; a position past the end throws from
        // List.get.
        FilterEntity.AreaEntity area = (FilterEntity.AreaEntity) getItem(position);
        if (area != null) {
            holder.bind(position, area);
        }
    }

    public Object getItem(int position) {
        return areas == null ? null : areas.get(position);
    }

    @Override
    public int getItemCount() {
        return areas == null ? 0 : areas.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter)
        TextView tvFilter;
        View view;

        public MViewHolder(View view) {
            super(view);
            this.view = view;
            // Binding in the constructor fills tvFilter once per holder; a reused holder keeps the
            // same view and gets only new text in bind.
            ButterKnife.bind(this, view);
        }

        public void bind(int position, FilterEntity.AreaEntity area) {
            tvFilter.setText(area.getName());
        }
    }
}
