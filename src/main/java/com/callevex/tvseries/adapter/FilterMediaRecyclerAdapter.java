/*
 * Shows media titles as cover tiles in a six-column grid and adds a 加载更多 tile at the end whenever
 * the server says more results exist. setData replaces the list for a first page, appendData swaps
 * the last tile for the next page's items, and the activity recognises the extra tile by its name.
 * Each holder shows the full details block only while its tile has focus, except on the 加载更多 tile,
 * which it marks with the tag "more".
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

import java.util.ArrayList;
import java.util.List;

public class FilterMediaRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MediaInfoEntity> mediaList;

    public FilterMediaRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The placeholder is added to the caller's own list, which the adapter then holds by
     * reference.
     */
    public void setData(List<MediaInfoEntity> mediaList, boolean hasMore) {
        if (hasMore) {
            MediaInfoEntity infoEntity = new MediaInfoEntity();
            infoEntity.setName("加载更多");
            infoEntity.setImage("http://images.example/ic_more.png");
            mediaList.add(infoEntity);
        }
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    /**
     * Expects the current last item to be the 加载更多 tile left by the previous page; the new page
     * brings its own tile if more results remain.
     */
    public void appendData(List<MediaInfoEntity> mediaList, boolean hasMore) {
        if (this.mediaList == null) {
            this.mediaList = new ArrayList<>();
        }
        if (hasMore) {
            MediaInfoEntity infoEntity = new MediaInfoEntity();
            infoEntity.setName("加载更多");
            infoEntity.setImage("http://images.example/ic_more.png");
            mediaList.add(infoEntity);
        }
        // count - 1 is the index of the old placeholder and also the first index of the new page.
        // An empty list has no placeholder to remove.
        int count = this.getItemCount();
        if (count > 0) this.mediaList.remove(count - 1);
        // With 24 titles plus the tile, count is 25, so index 24 is removed and the new page's
        // items start at index 24.
        this.mediaList.addAll(mediaList);
        notifyItemChanged(count - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_hotmovie_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MViewHolder) holder, position);
    }

    public void bindViewHolder(MViewHolder holder, int position) {
        MediaInfoEntity media = (MediaInfoEntity) getItem(position);
        if (media != null) {
            holder.bind(position, media);
        }
    }

    public Object getItem(int position) {
        // Returns null only before any data is set; positions past the end throw from List.get.
        return mediaList == null ? null : mediaList.get(position);
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        SimpleZoomView zoomView;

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

        public MViewHolder(View view) {
            super(view);
            // The item layout's root must be a SimpleZoomView, or this cast throws
            // ClassCastException.
            zoomView = (SimpleZoomView) view;
            ButterKnife.bind(this, view);
            // Gaining focus shows layoutContent and hides the short title, and losing focus does
            // the reverse; tiles tagged "more" keep the look that bind gave them.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if ("more".equals(v.getTag())) return;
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

        /**
         * Position 5 gives (5 + 1) % 6 == 0, and so do 11 and 17, so those tiles get setRightEdge;
         * all other tiles are cleared, which also resets reused holders.
         */
        public void bind(int position, MediaInfoEntity media) {

            // the grid has 6 columns; items in the last column are handled apart
            if (position == 0 || (position + 1) % 6 != 0) {
                zoomView.clearRightEdge();
            } else {
                zoomView.setRightEdge();
            }

            // Glide shows ic_placeholder while loading and ic_no_movecover if the load fails, for
            // the 加载更多 tile as well.
            Glide.with(context)
                    .load(media.getImage())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_no_movecover)
                    .into(ivGridCover);
            if ("加载更多".equals(media.getName())) {
                // The "more" tag turns off focus toggling for this tile. Other tiles reset the tag
                // to empty and show the short title again because holders are reused.
                zoomView.setTag("more");
                tvScore.setVisibility(View.INVISIBLE);
                tvTitleUnfouce.setVisibility(View.INVISIBLE);
            } else {
                zoomView.setTag("");
                tvTitleUnfouce.setVisibility(View.VISIBLE);
                tvTitle.setText(media.getName());
                tvTitleUnfouce.setText(media.getName());
                // Actor and state collapse with GONE when empty, while the score uses INVISIBLE so
                // its slot keeps its space in the layout.
                if (!TextUtils.isEmpty(media.getActor())) {
                    tvActor.setVisibility(View.VISIBLE);
                    tvActor.setText(media.getActor());
                } else {
                    tvActor.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(media.getState())) {
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText(media.getState());
                } else {
                    tvState.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(media.getScore())) {
                    tvScore.setVisibility(View.VISIBLE);
                    tvScore.setText(media.getScore());
                } else {
                    tvScore.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
