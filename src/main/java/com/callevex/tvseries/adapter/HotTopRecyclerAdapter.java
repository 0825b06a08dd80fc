/*
 * Feeds a RecyclerView grid of top-ranked entries from a list the caller hands over. Each cell is
 * inflated from one layout, and MViewHolder binds an entry to it. The holder loads the cover
 * through Glide and writes the name into two text views. As focus moves, it swaps between a
 * focused panel and a plain title. Every third cell, and the last cell, gets the zoom view's
 * right-edge mark.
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
import com.callevex.tvseries.model.AlmostEntity;
import com.callevex.tvseries.view.SimpleZoomView;

import java.util.List;

public class HotTopRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AlmostEntity.TopEntity> topList;

    public HotTopRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object, not a copy, and redraws every cell. Passing null makes the
     * grid empty.
     */
    public void setTopList(List<AlmostEntity.TopEntity> topList) {
        this.topList = topList;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, so the caller's list is emptied too. Does nothing while no
     * list is set.
     */
    public void clear() {
        if (topList != null) {
            topList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_hottop_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        // A null entry skips bind, so a recycled cell keeps whatever it showed for an earlier
        // entry.
        AlmostEntity.TopEntity top = (AlmostEntity.TopEntity) getItem(position);
        if (top != null) {
            mViewHolder.bind(position, top);
        }
    }

    @Override
    public int getItemCount() {
        return topList == null ? 0 : topList.size();
    }

    public Object getItem(int position) {
        // The position must lie inside the list, or List.get throws IndexOutOfBoundsException.
        return topList == null ? null : topList.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGridCover)
        ImageView ivGridCover;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_title_unfouce)
        TextView tvTitleUnfouce;
        @BindView(R.id.actor)
        TextView tvActor;
        @BindView(R.id.bottomView)
        LinearLayout bottomView;
        SimpleZoomView zoomView;

        public MViewHolder(View itemView) {
            super(itemView);
            // The root of layout_hottop_grid_item must be a SimpleZoomView, or this cast throws
            // while the holder is created.
            zoomView = (SimpleZoomView) itemView;
            ButterKnife.bind(this, itemView);

            // Gaining focus shows bottomView and hides the plain title. Losing focus hides
            // bottomView and shows the plain title again.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        bottomView.setVisibility(View.VISIBLE);
                        tvTitleUnfouce.setVisibility(View.GONE);
                    } else {
                        bottomView.setVisibility(View.GONE);
                        tvTitleUnfouce.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void bind(int position, AlmostEntity.TopEntity top) {
            // Example with 7 entries: positions 2 and 5 match because 3 and 6 divide by 3, and
            // position 6 matches as the last one. Every other position clears the mark, because a
            // recycled view may still carry it from an earlier position.
            if (position == getItemCount() - 1 || ((position + 1) % 3 == 0)) {
                zoomView.setRightEdge();
            } else {
                zoomView.clearRightEdge();
            }

            // Glide shows ic_placeholder while the image loads and ic_no_movecover if the load
            // fails.
            Glide.with(context).load(top.getImage()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_no_movecover).into(ivGridCover);
            title.setText(top.getName());
            tvTitleUnfouce.setText(top.getName());
            // The actor line shows only for an entry with actors.
            if (!TextUtils.isEmpty(top.getActor())) {
                tvActor.setVisibility(View.VISIBLE);
                // Removes tabs, carriage returns and newlines from the actor text before it is
                // shown.
                tvActor.setText(top.getActor().replaceAll("[\\t\\n\\r]", ""));
            } else {
                tvActor.setVisibility(View.GONE);
            }
        }
    }
}
