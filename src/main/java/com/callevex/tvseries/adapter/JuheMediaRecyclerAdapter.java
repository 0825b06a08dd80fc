/*
 * Feeds a paged RecyclerView grid of media items. The list may end in a "加载更多" entry that stands
 * for the next page. setMediaList replaces the data. appendMediaList drops the current last entry,
 * adds the next page, and adds the marker again when more pages remain. MViewHolder tags the
 * marker cell "more", and the focus listener checks that tag to skip its view swap. Covers are
 * loaded through Glide, with a Referer header added when the item has one. Edge marks depend on
 * each position modulo six.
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
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.callevex.tvseries.R;
import com.callevex.tvseries.model.MediaInfoEntity;
import com.callevex.tvseries.view.SimpleZoomView;

import java.util.ArrayList;
import java.util.List;

public class JuheMediaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MediaInfoEntity> mediaList;
    private String label;

    public JuheMediaRecyclerAdapter(Context context, String label) {
        this.context = context;
        this.label = label;
    }

    /**
     * Adopts the caller's list; when hasMore is set, the "加载更多" entry is appended to that same
     * list first, so the caller's list holds it too.
     */
    public void setMediaList(List<MediaInfoEntity> mediaList, boolean hasMore) {
        if (hasMore) {
            // bind recognizes the marker only by this exact name, so the name set here and the
            // name checked in bind must stay the same.
            MediaInfoEntity more = new MediaInfoEntity();
            more.setName("加载更多");
            more.setImage("http://assets.example/ic_more.png");
            mediaList.add(more);
        }
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    /**
     * Appends a page: the current last entry, if any, is dropped and the new items take its place
     * from that index on. When hasMore is set, the "加载更多" entry is added to the incoming list, so
     * it ends up last again.
     */
    public void appendMediaList(List<MediaInfoEntity> mediaList, boolean hasMore) {
        // Lets the first page arrive through appendMediaList even when setMediaList was never
        // called.
        if (this.mediaList == null) {
            this.mediaList = new ArrayList<>();
        }
        if (hasMore) {
            MediaInfoEntity more = new MediaInfoEntity();
            more.setName("加载更多");
            more.setImage("http://assets.example/ic_more.png");
            mediaList.add(more);
        }
        // Example: 13 entries with the marker at 12; it is removed and 12 new items fill positions
        // 12 to 23. An empty list has no entry to drop, and the new items start at 0.
        int lastPos = getItemCount() - 1;
        if (lastPos >= 0) this.mediaList.remove(lastPos);
        this.mediaList.addAll(mediaList);
        notifyItemChanged(lastPos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_hotmovie_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        MediaInfoEntity mediaInfo = (MediaInfoEntity) getItem(position);
        if (mediaInfo != null) {
            mViewHolder.bind(position, mediaInfo);
        }
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    public Object getItem(int position) {
        return mediaList == null ? null : mediaList.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        SimpleZoomView zoomView;
        @BindView(R.id.ivGridCover)
        ImageView ivGridCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_unfouce)
        TextView tvTitleUnfouce;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_actor)
        TextView tvActor;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;

        public MViewHolder(View itemView) {
            super(itemView);
            // The root of layout_hotmovie_item must be a SimpleZoomView, or this cast throws while
            // the holder is created.
            zoomView = (SimpleZoomView) itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Cells that bind tagged "more" return early, so their content panel and short
                    // title keep the visibility bind gave them.
                    if ("more".equals(v.getTag())) {
                        return;
                    }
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

        public void bind(int position, MediaInfoEntity media) {
            // Example: positions 5, 11 and 17 pass (position + 1) % 6 == 0 and get the right mark.
            // Positions 0, 6 and 12 get the left mark below. Every other position clears both
            // marks, so a recycled view loses any mark from its old position.
            if (position != 0 && (position + 1) % 6 == 0) {
                zoomView.setRightEdge();
            } else {
                zoomView.clearRightEdge();
            }
            if (position % 6 == 0) {
                zoomView.setLeftEdge();
            } else {
                zoomView.clearLeftEdge();
            }

            //加载图片
            if (!TextUtils.isEmpty(media.getReferer())) {
                GlideUrl glideUrl = new GlideUrl(media.getImage(),
                        new LazyHeaders.Builder()
                                .addHeader("Referer", media.getReferer())
                                .build()
                );
                Glide.with(context).load(glideUrl).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_no_movecover).into(ivGridCover);
            } else {
                Glide.with(context).load(media.getImage()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_no_movecover).into(ivGridCover);
            }

            if ("加载更多".equals(media.getName())) {
                // The focus listener reads this tag; every other item gets an empty tag and its
                // short title back, so a reused view loses the marker.
                zoomView.setTag("more");
                // INVISIBLE hides these views but keeps their space in the layout.
                tvScore.setVisibility(View.INVISIBLE);
                tvTitleUnfouce.setVisibility(View.INVISIBLE);
            } else {
                zoomView.setTag("");
                tvTitleUnfouce.setVisibility(View.VISIBLE);
                tvTitle.setText(media.getName());
                tvTitleUnfouce.setText(media.getName());
                // Actor, state and score show only when non-empty.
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
                    // Score uses INVISIBLE, so its space stays in the layout. Actor and state use
                    // GONE and collapse when empty.
                    tvScore.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
