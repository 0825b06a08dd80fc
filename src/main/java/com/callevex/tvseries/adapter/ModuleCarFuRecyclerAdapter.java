/*
 * Feeds a RecyclerView of filter types from a list the caller hands over. Each type becomes a cell
 * from layout_module_type_item that shows only the type's name.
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

/**
 * 模块筛选栏目
 */
public class ModuleCarFuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FilterEntity.TypeEntity> items;

    public ModuleCarFuRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and redraws every cell. Passing null shows no cells.
     */
    public void setItems(List<FilterEntity.TypeEntity> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_module_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        FilterEntity.TypeEntity type = (FilterEntity.TypeEntity) getItem(position);
        // A null entry skips bind, so a recycled cell keeps its previous text.
        if (type != null) {
            mViewHolder.bind(position, type);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        // The position must lie inside the list, or List.get throws.
        return items == null ? null : items.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView field, which this declaration hides.
         */
        View itemView;
        @BindView(R.id.tvText)
        TextView tvText;

        public MViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, FilterEntity.TypeEntity type) {
            tvText.setText(type.getName());
        }
    }
}
