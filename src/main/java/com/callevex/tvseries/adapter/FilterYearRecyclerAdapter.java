/*
 * Shows a list of filter years as text rows in a RecyclerView. setYearList stores the list and
 * triggers a full rebind. RecyclerView then sizes the list through getItemCount, builds rows
 * through onCreateViewHolder and createHolder, and fills them through onBindViewHolder,
 * bindHolder, getItem and MViewHolder.bind, which writes the entity's name into tvFilter. Until a
 * list is set, the adapter reports zero items.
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

public class FilterYearRecyclerAdapter extends RecyclerView.Adapter{

    private List<FilterEntity.YearEntity> yearList;
    private Context context;
    public FilterYearRecyclerAdapter(Context c) {
        super();
        context = c;
    }

    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged makes every visible row
     * rebind against it.
     */
    public void setYearList(List<FilterEntity.YearEntity> yearList) {
        this.yearList =  yearList;
        notifyDataSetChanged();
    }

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // parameters and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_filter_tabitem, viewGroup, false);
        return new MViewHolder(view);
    }

    public void bindHolder(MViewHolder holder, int position) {
        FilterEntity.YearEntity entity = (FilterEntity.YearEntity) getItem(position);
        if (entity != null) {
            holder.bind(position, entity);
        }
    }

    @Override
    public int getItemCount() {
        if(yearList == null) return 0;
        return yearList.size();
    }

    /**
     * Returns null only while no list is set; an out-of-range position throws from List.get.
     */
    public Object getItem(int position) {
        if (yearList == null)
            return null;
        return yearList.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tv_filter)
        TextView tvFilter;
        public MViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

        public void bind(int position, FilterEntity.YearEntity entity) {
            tvFilter.setText(entity.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but MViewHolder.
        bindHolder((MViewHolder)viewHolder, position);
    }
}
