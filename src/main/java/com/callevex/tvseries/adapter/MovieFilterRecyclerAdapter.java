/*
 * Shows a list of MovieInfo items in a RecyclerView. setMovies replaces the list and redraws it.
 * onCreateViewHolder inflates one hot-movie row per holder, and onBindViewHolder looks up the item
 * by position and passes it to the holder's bind. Each holder gets its views through ButterKnife
 * and shows its details panel only while its row has focus.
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

import com.callevex.tvseries.R;
import com.callevex.tvseries.model.MovieInfo;

import java.util.List;

public class MovieFilterRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setMovies is called; until then the count is 0 and getItem returns null.
     */
    private List<MovieInfo> movies;

    public MovieFilterRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setMovies(List<MovieInfo> list) {
        // Keeps the caller's list reference, so later changes to that list show only after another
        // notify call.
        movies = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MViewHolder) holder,position);
    }

    public MViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hotmovie_item,viewGroup,false);
        return new MViewHolder(view);
    }

    public void bindViewHolder(MViewHolder mViewHolder,int position){
        MovieInfo movieInfo = (MovieInfo) getItem(position);
        // Null entries are skipped, so the holder keeps whatever the previous item drew.
        if (movieInfo!=null){
            mViewHolder.bind(position,movieInfo);
        }
    }

    @Override
    public int getItemCount() {
        return movies == null ? 0 : movies.size();
    }

    public Object getItem(int position) {
        // A position outside the list throws from List.get; null comes back only when no list is
        // set.
        return movies == null ? null : movies.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGridCover)
        ImageView ivGridCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;

        /**
         * Holds the same view as the superclass's itemView field, which this field hides.
         */
        View itemView;
        public MViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Views are bound before the focus listener is attached, so layoutContent is already
            // set when the first focus change arrives.
            ButterKnife.bind(this, itemView);
            // Show the details panel only while the item has focus
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        layoutContent.setVisibility(View.VISIBLE);
                    }else {
                        layoutContent.setVisibility(View.GONE);
                    }
                }
            });
        }
        public void bind(int position,MovieInfo movieInfo){

        }
    }
}
