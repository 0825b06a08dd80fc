/*
 * Feeds a RecyclerView row of video configurations. Each config becomes a cell from
 * layout_juhe_item showing its name and a Glide-loaded image. The last cell gets the zoom view's
 * right-edge mark.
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
import com.callevex.tvseries.model.VideoConfigEntity;
import com.callevex.tvseries.view.SimpleZoomView;

import java.util.List;

public class JuheRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<VideoConfigEntity> configList;

    public JuheRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and redraws every cell. Passing null shows no cells.
     */
    public void setConfigList(List<VideoConfigEntity> list) {
        configList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_juhe_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MViewHolder mViewHolder = (MViewHolder) holder;
        VideoConfigEntity video = (VideoConfigEntity) getItem(position);
        if (video != null) {
            mViewHolder.bind(position, video);
        }
    }

    @Override
    public int getItemCount() {
        return configList == null ? 0 : configList.size();
    }

    public Object getItem(int position) {
        // The position must lie inside the list, or List.get throws.
        return configList == null ? null : configList.get(position);
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_text)
        TextView tvText;
        SimpleZoomView zoomView;

        public MViewHolder(View itemView) {
            super(itemView);
            // The root of layout_juhe_item must be a SimpleZoomView, or this cast throws.
            zoomView = (SimpleZoomView) itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position, VideoConfigEntity video) {
            // Only the last cell is marked. With 4 configs, only position 3 is marked. Every other
            // cell clears the mark, because a recycled view may still carry it.
            if (position == getItemCount() - 1) {
                zoomView.setRightEdge();
            } else {
                zoomView.clearRightEdge();
            }
            tvText.setText(video.getName());
            // Glide shows ic_placeholder while loading and ic_no_movecover if the load fails.
            Glide.with(context).load(video.getImage()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_no_movecover).into(ivImage);
        }
    }
}
