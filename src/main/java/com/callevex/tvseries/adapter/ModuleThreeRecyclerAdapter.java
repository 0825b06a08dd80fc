/*
 * Shows MediaInfoEntity items as poster cards inflated from layout_module_three_item. setItems
 * stores the list and redraws everything. RecyclerView's create and bind calls forward to
 * createHolder and bindHolder, and bindHolder passes each non-null item to MViewHolder.bind. Each
 * card shows its bottom info block only while focused and its short title only while unfocused.
 * Only the last card is marked as the right edge of its SimpleZoomView.
 */
package com.callevex.tvseries.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class ModuleThreeRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Items shown, held by reference; while null the adapter reports zero items.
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

    public ModuleThreeRecyclerAdapter(Context context) {
        this.context = context;
    }

    ///////////////////////////// 用户方法 /////////////////////////////

    public void setItems(List<MediaInfoEntity> list) {
        mediaInfos = list;
        notifyDataSetChanged();
    }

    /////////////////////////////////////////////////////////////

    public MViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params but the view is not attached, because RecyclerView
        // attaches it.
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_module_three_item, viewGroup,false));
    }

    public void bindHolder(MViewHolder viewHolder, int position) {
        MediaInfoEntity entity = (MediaInfoEntity) getItem(position);

        // A null entry skips bind, so the recycled card keeps its previous contents.
        if (entity != null) {
            viewHolder.bind(position,entity);
        }
    }

    @Override
    public int getItemCount() {
        return mediaInfos == null ? 0 : mediaInfos.size();
    }

    public Object getItem(int position) {
        // An index outside the list throws from List.get; RecyclerView keeps positions below
        // getItemCount.
        return mediaInfos == null ? null : mediaInfos.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        SimpleZoomView zoomView;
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

        public MViewHolder(View view) {
            super(view);
            // The root of the item layout must be a SimpleZoomView, or this cast throws.
            zoomView = (SimpleZoomView) view;
            ButterKnife.bind(this, view);

            // Focus switches bottomView and the short title in opposite directions; these
            // visibilities are set only on focus events.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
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

        public void bind(int position, MediaInfoEntity entity) {
            // Only the last item is marked as the right edge; every other item clears the mark,
            // because recycled holders may still carry it.
            if (position == getItemCount() - 1) {
                zoomView.setRightEdge();
            } else {
                zoomView.clearRightEdge();
            }
            // Glide shows ic_placeholder while loading and ic_no_movecover if the load fails.
            Glide.with(context)
                    .load(entity.getImage())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_no_movecover)
                    .into(ivGridCover);

            title.setText(entity.getName());
            // Both title views get the name, so the text is there in either focus state.
            tvTitleUnfouce.setText(entity.getName());
            // The actor is written with no empty check, so an empty actor leaves tvActor visible
            // but blank.
            tvActor.setText(entity.getActor());
        }

    }
}
