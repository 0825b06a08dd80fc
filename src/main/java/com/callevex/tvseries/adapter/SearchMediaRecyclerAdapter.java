/*
 * Shows paged search results, with a trailing "load more" marker item when the page is full.
 * setEntities replaces the list. appendEntities drops the marker, adds the next page and then
 * focuses the first new row after a 300 ms delay. appendLoadMore decides whether a page gets the
 * marker by comparing its size with the configured search count. Each holder loads the cover with
 * Glide and fills in the text. It recognises the marker by its name and switches the focus
 * behaviour off or back on for it.
 */
package com.callevex.tvseries.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.callevex.tvseries.IApplication;
import com.callevex.tvseries.R;
import com.callevex.tvseries.activity.MediaSearchActivity;
import com.callevex.tvseries.model.SearchEntity;
import com.callevex.tvseries.view.SimpleZoomView;

import java.util.ArrayList;
import java.util.List;

public class SearchMediaRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * When the marker is present it is always the last element, because it is only added at the
     * end of a page.
     */
    private List<SearchEntity> entities;
    private Context context;
    /**
     * Built without a looper argument, so it posts to the thread that created the adapter; it runs
     * the delayed refocus.
     */
    private Handler handler = new Handler();
    public SearchMediaRecyclerAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MViewHolder) holder,position);
    }

    public void setEntities(List<SearchEntity> entities) {
        // appendLoadMore adds the marker to the list that was passed in, so the caller's list
        // gains it too; a null list leaves the adapter empty.
        this.entities = appendLoadMore(entities);
        notifyDataSetChanged();
    }

    // Replaces the trailing "load more" item with the next page and refocuses that position
    public void appendEntities(List<SearchEntity> entities){
        List<SearchEntity> nextPage = appendLoadMore(entities);
        if (this.entities==null) this.entities = new ArrayList<>();
        // The size is read before the marker is removed, so count - 1 is the index where the new
        // page starts. For example, 20 results plus the marker give 21 items: index 20 is removed
        // and the new page begins at index 20.
        int count = getItemCount() ;
        // A null page changes nothing except that a missing list becomes empty.
        if (nextPage!=null){
            // Expects the current list to end with the marker; an empty list has none to remove.
            if (count > 0) this.entities.remove(count-1);
            this.entities.addAll(nextPage);
            notifyDataSetChanged();
            // The delay lets the RecyclerView lay out the new rows; before layout,
            // findViewHolderForAdapterPosition returns null.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty page leaves no item at that index to focus.
                    RecyclerView.ViewHolder first = ((MediaSearchActivity)context).recyclerview.findViewHolderForAdapterPosition(count - 1);
                    if (first != null) first.itemView.requestFocus();
                }
            },300);

        }
    }

    public void clear(){
        // The list object is kept and emptied, so a later appendEntities adds to it; if no list
        // was ever set, nothing happens.
        if (this.entities!=null){
            this.entities.clear();
            notifyDataSetChanged();
        }
    }

    // A full page gets a trailing "load more" item
    private List<SearchEntity> appendLoadMore(List<SearchEntity> entities) {
        // The limit is read on every call. With a search count of 20, a page of 20 ends up with 21
        // items, while a page of 19 gets no marker.
        int loadCount = IApplication.getInstance().getAppConfig().getSearchCount();
        if (entities==null) return null;
        if (entities.size()>=loadCount){
            SearchEntity loadMore = new SearchEntity();
            loadMore.setName("加载更多");
            loadMore.setImage("http://static.media.example/ic_more.png");
            // bind recognises the marker only by an exact match of this name.
            entities.add(loadMore);
            return entities;
        }
        return entities;
    }

    public MViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hotmovie_item, viewGroup, false);
        return new MViewHolder(view);
    }

    public void bindViewHolder(MViewHolder mViewHolder,int position) {
        SearchEntity searchEntity = (SearchEntity)getItem(position);
        if (searchEntity!=null){
            mViewHolder.bind(position, searchEntity);
        }
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    public Object getItem(int position) {
        return entities == null ? null : entities.get(position);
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
         * The cast requires the root of layout_hotmovie_item to be a SimpleZoomView; otherwise
         * creating the holder throws.
         */
        SimpleZoomView zoomView;
        /** Set by the constructor; the marker drops it, and a result bound later sets it back. */
        View.OnFocusChangeListener focusListener;
        public MViewHolder(View itemView) {
            super(itemView);
            zoomView = (SimpleZoomView) itemView;
            ButterKnife.bind(this, itemView);

            // Focused items show the details panel, unfocused ones only the title
            itemView.setOnFocusChangeListener(focusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        layoutContent.setVisibility(View.VISIBLE);
                        tvTitleUnfouce.setVisibility(View.GONE);
                    } else{
                        layoutContent.setVisibility(View.GONE);
                        tvTitleUnfouce.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        public void bind(int position,SearchEntity searchEntity){
            // Every row loads its image this way, including the marker's icon. The placeholder
            // shows while loading and the error drawable shows on failure.
            Glide.with(context).load(searchEntity.getImage()).placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_no_movecover).into(ivGridCover);
            // The match is on the name alone, so a real result with this exact name is drawn as
            // the marker.
            if ("加载更多".equals(searchEntity.getName())){
                // With no listener, focusing the marker leaves its panel and title visibility
                // unchanged.
                zoomView.setOnFocusChangeListener(null);
                tvScore.setVisibility(View.INVISIBLE);
                tvTitleUnfouce.setVisibility(View.INVISIBLE);
            } else{
                // A holder that showed the marker gets its listener and title state back.
                zoomView.setOnFocusChangeListener(focusListener);
                // The listener is called directly so a recycled row that already has focus shows
                // the panel at once, instead of waiting for its next focus change.
                focusListener.onFocusChange(zoomView, zoomView.hasFocus());
                tvTitle.setText(searchEntity.getName());
                tvTitleUnfouce.setText(searchEntity.getName());
                // An empty actor, state or score hides the matching view.
                if (!TextUtils.isEmpty(searchEntity.getActor())){
                    tvActor.setVisibility(View.VISIBLE);
                    tvActor.setText(searchEntity.getActor());
                } else {
                    tvActor.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(searchEntity.getState())){
                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText(searchEntity.getState());
                } else {
                    tvState.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(searchEntity.getScore())){
                    tvScore.setVisibility(View.VISIBLE);
                    tvScore.setText(searchEntity.getScore());
                } else {
                    // INVISIBLE keeps the score's space in the layout, while missing actor and
                    // state use GONE and give up their space.
                    tvScore.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
