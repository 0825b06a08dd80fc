/*
 * Shows teleplay entities as focusable poster cards in a RecyclerView. setTeleplayList stores the
 * list and triggers a full rebind. RecyclerView then sizes the list through getItemCount, builds
 * cards through onCreateViewHolder and createHolder, and fills them through onBindViewHolder,
 * bindHolder, getItem and MViewHolder.bind. Each card loads its cover with Glide, fills its texts,
 * and swaps between a short title and the full content block as focus moves.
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

public class HotTeleplayRecyclerAdapter extends RecyclerView.Adapter{

    private List<AlmostEntity.TeleplayEntity> teleplayList;
    private Context context;
    public HotTeleplayRecyclerAdapter(Context c) {
        super();
        context = c;
    }

    /**
     * Kept by reference, not copied; notifyDataSetChanged rebinds every visible card against it.
     */
    public void setTeleplayList(List<AlmostEntity.TeleplayEntity> teleplayList) {
        this.teleplayList =  teleplayList;
        notifyDataSetChanged();
    }

    /**
     * Empties the very list handed to setTeleplayList, so the caller sees it emptied too. With no
     * list set, nothing happens and no notification is sent.
     */
    public void clearItems() {
        if(null != teleplayList) {
            teleplayList.clear();
            notifyDataSetChanged();
        }
    }

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_hotmovie_item, viewGroup, false);
        return new MViewHolder(view);
    }

    public void bindHolder(MViewHolder holder, int position) {
        AlmostEntity.TeleplayEntity entity = (AlmostEntity.TeleplayEntity) getItem(position);
        if (entity != null) {
            holder.bind(position, entity);
        }
    }

    @Override
    public int getItemCount() {
        if (teleplayList == null) return 0;
        return teleplayList.size();
    }

    /**
     * Returns null only while no list is set; an out-of-range position throws from List.get.
     */
    public Object getItem(int position) {
        if (teleplayList == null)
            return null;
        return teleplayList.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGridCover)
        ImageView ivGridCover;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_unfouce)
        TextView tvTitleUnfouce;
        @BindView(R.id.tv_actor)
        TextView tvActor;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;
        /**
         * This is the card's root view itself. The inflated layout's root must be a
         * SimpleZoomView, or the cast in the constructor throws ClassCastException.
         */
        SimpleZoomView zoomView;
        public MViewHolder(View view) {
            super(view);
            zoomView = (SimpleZoomView)view;
            ButterKnife.bind(this, view);
            // Only one title area shows at a time: gaining focus reveals layoutContent and hides
            // tvTitleUnfouce, and losing focus does the reverse.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        layoutContent.setVisibility(View.VISIBLE);
                        tvTitleUnfouce.setVisibility(View.GONE);
                    } else {
                        tvTitleUnfouce.setVisibility(View.VISIBLE);
                        layoutContent.setVisibility(View.GONE);
                    }
                }
            });
        }

        public void bind(int position, AlmostEntity.TeleplayEntity entity) {
            // the last item of the row is zoomed differently
            if(position == getItemCount() - 1) {
                // With 5 items, only position 4 gets here, since getItemCount is the adapter's
                // total.
                zoomView.setRightEdge();
            } else {
                // Holders are recycled, so without this a card that once sat last would keep the
                // edge setting at another position.
                zoomView.clearRightEdge();
            }
            // ic_placeholder shows while the cover loads, and ic_no_movecover shows if loading
            // fails.
            Glide.with(context).load(entity.getImage())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_no_movecover)
                    .into(ivGridCover);
            tvTitle.setText(entity.getName());
            // Both titles get the name so that it shows in either focus state.
            tvTitleUnfouce.setText(entity.getName());
            // An empty or null actor hides the actor view.
            if(!TextUtils.isEmpty(entity.getActor())) {
                // Visibility is set again because a recycled card may have been hidden for an
                // earlier item.
                tvActor.setVisibility(View.VISIBLE);
                tvActor.setText(entity.getActor());
            } else {
                tvActor.setVisibility(View.GONE);
            }
            tvState.setText(entity.getState());
            tvScore.setText(entity.getScore());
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
