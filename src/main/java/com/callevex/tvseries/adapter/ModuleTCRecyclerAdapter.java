/*
 * Lists FilterEntity.TypeEntity items as text cells inflated from layout_module_type_item, each
 * showing the item's name. setItems replaces the list and clear empties it, and both redraw every
 * cell. RecyclerView's calls forward to createHolder and bindHolder, and each holder marks only
 * the last cell as the right edge of its SimpleZoomView.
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

public class ModuleTCRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so clear empties the very list passed to setItems.
     */
    private List<FilterEntity.TypeEntity> typeItems;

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

    public ModuleTCRecyclerAdapter(Context context) {
        this.context = context;
    }

    ///////////////////////////// 用户方法 /////////////////////////////

    public void setItems(List<FilterEntity.TypeEntity> list) {
        typeItems = list;
        notifyDataSetChanged();
    }

    public void clear(){
        // If no list has been set, clear does nothing and skips the redraw.
        if(typeItems != null){
            typeItems.clear();
            notifyDataSetChanged();
        }
    }

    /////////////////////////////////////////////////////////////

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_module_type_item, viewGroup,false));
    }

    public void bindHolder(MViewHolder viewHolder, int position) {
        FilterEntity.TypeEntity entity = (FilterEntity.TypeEntity) getItem(position);

        if (entity != null) {
            // A null entry skips bind, leaving the recycled cell's previous text.
            viewHolder.bind(position,entity);
        }
    }

    @Override
    public int getItemCount() {
        return typeItems == null ? 0 : typeItems.size();
    }

    public Object getItem(int position) {
        return typeItems == null ? null : typeItems.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        SimpleZoomView zoomView;
        @BindView(R.id.tvText)
        TextView tvText;

        public MViewHolder(View view) {
            super(view);
            // The root of the item layout must be a SimpleZoomView, or this cast throws.
            zoomView = (SimpleZoomView) view;
            ButterKnife.bind(this, view);
        }

        public void bind(int position,FilterEntity.TypeEntity entity) {
            // Only the last position gets the mark, for example position 3 of 4. All other
            // positions clear it, because a recycled holder may still carry it.
            if (position == getItemCount() - 1) {
                zoomView.setRightEdge();
            } else {
                zoomView.clearRightEdge();
            }
            tvText.setText(entity.getName());
        }

    }
}
