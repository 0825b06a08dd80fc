/*
 * Lists FilterEntity.ClassifyEntity items as text cells inflated from layout_module_type_item,
 * each showing the item's name. The list arrives through setItems and can be emptied with clear;
 * both trigger a full redraw. RecyclerView's create and bind calls forward to createHolder and
 * bindHolder, and each holder marks only the last cell as the right edge of its SimpleZoomView.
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
import com.callevex.tvseries.view.SimpleZoomView;

import java.util.List;

public class ModuleMCRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so clear empties the same list object the caller passed to setItems.
     */
    private List<FilterEntity.ClassifyEntity> classifyItems;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter creates holders.
        bindHolder((MViewHolder) holder,position);
    }

    private Context context;

    public ModuleMCRecyclerAdapter(Context context) {
        this.context = context;
    }

    ///////////////////////////// 用户方法 /////////////////////////////

    public void setItems(List<FilterEntity.ClassifyEntity> list) {
        classifyItems = list;
        notifyDataSetChanged();
    }

    public void clear(){
        // With no list set, clear does nothing and skips the redraw.
        if(classifyItems != null){
            classifyItems.clear();
            notifyDataSetChanged();
        }
    }

    /////////////////////////////////////////////////////////////

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Same item layout as ModuleTCRecyclerAdapter; the parent supplies layout params and
        // RecyclerView attaches the view.
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_module_type_item, viewGroup,false));
    }

    public void bindHolder(MViewHolder viewHolder, int position) {
        FilterEntity.ClassifyEntity entity = (FilterEntity.ClassifyEntity) getItem(position);

        if (entity != null) {
            // A null entry skips bind, so the recycled cell keeps its last text.
            viewHolder.bind(position,entity);
        }
    }

    @Override
    public int getItemCount() {
        return classifyItems == null ? 0 : classifyItems.size();
    }

    public Object getItem(int position) {
        return classifyItems == null ? null : classifyItems.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        SimpleZoomView zoomView;
        @BindView(R.id.tvText)
        TextView tvText;

        public MViewHolder(View view) {
            super(view);
            // The root of layout_module_type_item must be a SimpleZoomView, or this cast throws.
            zoomView = (SimpleZoomView) view;
            ButterKnife.bind(this, view);
        }

        public void bind(int position,FilterEntity.ClassifyEntity entity) {
            // Only the last cell is marked as the right edge; every other cell clears the mark,
            // because recycled holders may still carry it.
            if (position == getItemCount() - 1) {
                zoomView.setRightEdge();
            } else {
                zoomView.clearRightEdge();
            }
            tvText.setText(entity.getName());
        }

    }
}
