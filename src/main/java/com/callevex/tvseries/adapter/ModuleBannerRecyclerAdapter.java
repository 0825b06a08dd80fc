/*
 * Feeds a RecyclerView of module banners from a list the caller hands over. Each banner becomes a
 * cell from layout_teleplay_banner_item, with a Glide-loaded cover and its name. These cells get
 * no focus handling and no edge marks.
 */
package com.callevex.tvseries.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.callevex.tvseries.R;
import com.callevex.tvseries.model.ModuleTMEntity;

import java.util.List;

public class ModuleBannerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ModuleTMEntity.BannerEntity> bannerList;

    public ModuleBannerRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object, not a copy, and redraws every cell. Passing null empties the
     * view.
     */
    public void setBannerList(List<ModuleTMEntity.BannerEntity> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which empties the caller's list as well. Does nothing while
     * no list is set.
     */
    public void clear() {
        if (bannerList != null) {
            bannerList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_teleplay_banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        ModuleTMEntity.BannerEntity banner = (ModuleTMEntity.BannerEntity) getItem(position);
        if (banner != null) {
            mViewHolder.bind(position, banner);
        }
    }

    @Override
    public int getItemCount() {
        return bannerList == null ? 0 : bannerList.size();
    }

    public Object getItem(int position) {
        // The position must lie inside the list, or List.get throws.
        return bannerList == null ? null : bannerList.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView field, which this declaration hides inside
         * the holder.
         */
        View itemView;
        @BindView(R.id.ivGridCover)
        ImageView ivGridCover;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, ModuleTMEntity.BannerEntity banner) {
            // Glide shows ic_placeholder while loading and ic_no_movecover if the load fails.
            Glide.with(context).load(banner.getImage()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_no_movecover).into(ivGridCover);
            tvName.setText(banner.getName());
        }
    }
}
