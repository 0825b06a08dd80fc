/*
 * Fills a RecyclerView with poster cards for a list of MediaInfoEntity items, each card inflated
 * from layout_module_five_item. The caller passes the list to setItems, which redraws everything.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, which forward to createHolder
 * and bindHolder. bindHolder hands the item at that position to MViewHolder.bind. Each holder
 * switches between a full info block and a bare title as its card gains or loses focus, and marks
 * only the last card as the right edge of its SimpleZoomView.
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
import com.callevex.tvseries.model.MediaInfoEntity;
import com.callevex.tvseries.view.SimpleZoomView;

import java.util.List;

public class ModuleFiveRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Items shown; while null the adapter reports zero items and getItem returns null. The list is
     * held by reference, not copied.
     */
    private List<MediaInfoEntity> mediaInfos;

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

    /**
     * The context serves both to inflate item views and as the scope for Glide loads.
     */
    public ModuleFiveRecyclerAdapter(Context context) {
        this.context = context;
    }

    ///////////////////////////// 用户方法 /////////////////////////////

    public void setItems(List<MediaInfoEntity> list) {
        mediaInfos = list;
        // Full refresh: every visible card is rebound, with no per-item change events.
        notifyDataSetChanged();
    }

    /////////////////////////////////////////////////////////////

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, but the view is not attached (false) because
        // RecyclerView attaches it itself.
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_module_five_item, viewGroup, false));
    }

    public void bindHolder(MViewHolder viewHolder, int position) {
        // The entity is null when no list is set or when the list holds a null entry; either way
        // bind is skipped and the holder keeps its previous contents.
        MediaInfoEntity entity = (MediaInfoEntity) getItem(position);

        if (entity != null) {
            viewHolder.bind(position, entity);
        }
    }

    @Override
    public int getItemCount() {
        return mediaInfos == null ? 0 : mediaInfos.size();
    }

    public Object getItem(int position) {
        // Positions outside the list throw from List.get; RecyclerView keeps the position below
        // getItemCount.
        return mediaInfos == null ? null : mediaInfos.get(position);
    }

    /**
     * The class is inner, not static, so bind can use the adapter's context and getItemCount.
     */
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
            // The root of the item layout must be a SimpleZoomView, or this cast throws
            // ClassCastException.
            zoomView = (SimpleZoomView) view;
            // Fills the @BindView fields through the matching _ViewBinding class; they are all
            // null before this call.
            ButterKnife.bind(this, view);

            // Focus drives the card's two states. A focused card shows layoutContent and hides the
            // short title; an unfocused card does the reverse. Visibility is set only here, so a
            // new card keeps the layout's initial visibilities until its first focus change.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        layoutContent.setVisibility(View.VISIBLE);
                        tvTitleUnfouce.setVisibility(View.GONE);
                    } else {
                        layoutContent.setVisibility(View.GONE);
                        tvTitleUnfouce.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void bind(int position, MediaInfoEntity entity) {
            // Only the final item gets the right-edge mark, for example position 9 of 10. Every
            // other position clears the mark, because a recycled holder may still carry it from an
            // earlier bind.
            if (position == getItemCount() - 1) {
                zoomView.setRightEdge();
            } else {
                zoomView.clearRightEdge();
            }
            // Glide shows ic_placeholder while the image loads and ic_no_movecover if the load
            // fails.
            Glide.with(context)
                    .load(entity.getImage())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_no_movecover)
                    .into(ivGridCover);

            tvTitle.setText(entity.getName());
            // Both title views get the same name, so whichever one focus leaves visible shows it.
            tvTitleUnfouce.setText(entity.getName());
            // Only a non-empty actor is written and made visible; an empty one hides tvActor.
            if (!TextUtils.isEmpty(entity.getActor())) {
                tvActor.setVisibility(View.VISIBLE);
                tvActor.setText(entity.getActor());
            } else {
                tvActor.setVisibility(View.GONE);
            }
            // State is written as is, with no empty check, unlike the actor above.
            tvState.setText(entity.getState());
        }

    }
}
