/*
 * Shows ModuleTMEntity series entries as poster cards inflated from
 * layout_teleplay_series_subitem, laid out so that every fifth card ends a row. setItems stores
 * the list and redraws everything. RecyclerView's create and bind calls forward to createHolder
 * and bindHolder, and bindHolder passes each non-null entry to MViewHolder.bind. On focus, each
 * card switches between a full info block and a bare title. A card counts as a right edge when it
 * is the last one or ends a row of five; state, score and actor appear only when non-empty.
 */
package com.callevex.tvseries.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.callevex.tvseries.R;
import com.callevex.tvseries.model.ModuleTMEntity;
import com.callevex.tvseries.view.SimpleZoomView;

import java.util.List;

public class ModuleSeriesRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Items shown, held by reference; while null the adapter reports zero items.
     */
    private List<ModuleTMEntity.SeriesEntity.ListEntity> seriesItems;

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

    public ModuleSeriesRecyclerAdapter(Context context) {
        this.context = context;
    }

    ///////////////////////////// 用户方法 /////////////////////////////

    public void setItems(List<ModuleTMEntity.SeriesEntity.ListEntity> list) {
        // The whole list is replaced and every visible card is rebound.
        seriesItems = list;
        notifyDataSetChanged();
    }

    /////////////////////////////////////////////////////////////

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params but the view is not attached, because RecyclerView
        // attaches it.
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_teleplay_series_subitem, viewGroup,false));
    }

    public void bindHolder(MViewHolder viewHolder, int position) {
        ModuleTMEntity.SeriesEntity.ListEntity entity = (ModuleTMEntity.SeriesEntity.ListEntity) getItem(position);

        // A null entry skips bind, so the recycled card keeps its previous contents.
        if (entity != null) {
            viewHolder.bind(position,entity);
        }
    }

    @Override
    public int getItemCount() {
        return seriesItems == null ? 0 : seriesItems.size();
    }

    public Object getItem(int position) {
        // An index outside the list throws from List.get; RecyclerView keeps positions below
        // getItemCount.
        return seriesItems == null ? null : seriesItems.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        SimpleZoomView zoomView;
        @BindView(R.id.ivGridCover)
        ImageView ivGridCover;
        @BindView(R.id.tv_score)
        TextView   tvScore;
        @BindView(R.id.tv_state)
        TextView   tvState;
        @BindView(R.id.tv_title)
        TextView   tvTitle;
        @BindView(R.id.tv_title_unfouce)
        TextView   tvTitleUnfouce;
        @BindView(R.id.tv_actor)
        TextView   tvActor;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;

        public MViewHolder(View view) {
            super(view);
            // The root of the item layout must be a SimpleZoomView, or this cast throws.
            zoomView = (SimpleZoomView) view;
            ButterKnife.bind(this, view);

            // A focused card shows layoutContent and hides the short title, and an unfocused card
            // does the reverse. These visibilities change only on focus events.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if(hasFocus){
                        layoutContent.setVisibility(View.VISIBLE);
                        tvTitleUnfouce.setVisibility(View.GONE);
                    }else{
                        layoutContent.setVisibility(View.GONE);
                        tvTitleUnfouce.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void bind(int position,ModuleTMEntity.SeriesEntity.ListEntity entity) {
            // last item, or the last one in a row of five
            if (position == getItemCount() - 1 || position != 0 &&(position+1) % 5 == 0) {
                // Worked example with 12 items: positions 4 and 9 match the row rule (5 % 5 and 10
                // % 5 are 0), and position 11 matches as the last item. Position 0 fails the row
                // rule because 1 % 5 is 1.
                zoomView.setRightEdge();
            } else {
                // Every other card clears the mark, because a recycled holder may still carry it
                // from an earlier position.
                zoomView.clearRightEdge();
            }
            if (position == getItemCount() - 1) {
                zoomView.setRightEdge();
            }
            // Glide shows ic_placeholder while loading and ic_no_movecover if the load fails.
            Glide.with(context)
                    .load(entity.getImage())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_no_movecover)
                    .into(ivGridCover);

            tvTitle.setText(entity.getName());
            // Both titles get the name, so the text is there whichever one focus leaves visible.
            tvTitleUnfouce.setText(entity.getName());
            // State, score and actor are each written and made visible only when non-empty; empty
            // values hide the view.
            if(!TextUtils.isEmpty(entity.getState())){
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(entity.getState());
            } else {
                tvState.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(entity.getScore())){
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(entity.getScore());
            } else {
                // INVISIBLE rather than GONE keeps the score's space in the layout, so nearby
                // views do not shift when a score is missing.
                tvScore.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(entity.getActor())){
                tvActor.setVisibility(View.VISIBLE);
                tvActor.setText(entity.getActor());
            } else {
                tvActor.setVisibility(View.GONE);
            }
        }

    }
}
