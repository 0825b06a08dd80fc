/*
 * Shows a list of filter types as text rows in a RecyclerView. setTypeList stores the list and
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

public class FilterTypeRecyclerAdapter extends RecyclerView.Adapter{

    private List<FilterEntity.TypeEntity> typeList;
    private Context context;
    public FilterTypeRecyclerAdapter(Context c) {
        super();
        context = c;
    }

    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged makes every visible row
     * rebind against it.
     */
    public void setTypeList(List<FilterEntity.TypeEntity> typeList) {
        this.typeList =  typeList;
        notifyDataSetChanged();
    }

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // parameters and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_filter_movie_tabitem, viewGroup, false);
        return new MViewHolder(view);
    }

    public void bindHolder(MViewHolder holder, int position) {
        FilterEntity.TypeEntity entity = (FilterEntity.TypeEntity) getItem(position);
        if (entity != null) {
            holder.bind(position, entity);
        }
    }

    @Override
    public int getItemCount() {
        if(typeList == null) return 0;
        return typeList.size();
    }

    /**
     * Returns null only while no list is set; an out-of-range position throws from List.get.
     */
    public Object getItem(int position) {
        if (typeList == null)
            return null;
        return typeList.get(position);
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

        public void bind(int position, FilterEntity.TypeEntity entity) {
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
