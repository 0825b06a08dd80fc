/*
 * Supplies BaseRecyclerAdapter with ViewHolders that inflate view_detailmenu_item and write each
 * play item's name into tvItem.
 */
package com.callevex.tvseries.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.adapter.BaseRecyclerAdapter;
import com.callevex.tvseries.R;
import com.callevex.tvseries.model.MediaDeatilsEntity;

/**
 * 详情页播放列表适配器
 */
public class DetailsPlayListAdapter extends BaseRecyclerAdapter<MediaDeatilsEntity.PlayEntity> {

    @Override
    public BaseRecyclerAdapter<MediaDeatilsEntity.PlayEntity>.BaseViewHolder onCreateViewHolder(int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new ViewHolder(context);
    }

    public class ViewHolder extends BaseRecyclerAdapter<MediaDeatilsEntity.PlayEntity>.BaseViewHolder {

        @BindView(R.id.tvItem)
        TextView tvItem;

        public ViewHolder(Context context) {
            super(context);
        }

        @Override
        public void bind(MediaDeatilsEntity.PlayEntity data) {
            // Only the name is shown; the url stays on the item and goes with it to the play
            // screen.
            tvItem.setText(data.getName());
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_detailmenu_item;
        }
    }
}
