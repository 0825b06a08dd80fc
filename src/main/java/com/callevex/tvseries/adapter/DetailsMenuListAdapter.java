/*
 * Fills the details screen's season menu with one text tile per season, labelled 第…季, with the
 * season number written in the Chinese numerals returned by ChineseNumberUtil.
 */
package com.callevex.tvseries.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.adapter.BaseRecyclerAdapter;
import com.callevex.tvseries.R;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.callevex.tvseries.util.ChineseNumberUtil;

/**
 * 详情页选季列表适配器
 */
public class DetailsMenuListAdapter extends BaseRecyclerAdapter<MediaDeatilsEntity.SeasonEntity.SeasonListEntity> {

    @Override
    public BaseRecyclerAdapter<MediaDeatilsEntity.SeasonEntity.SeasonListEntity>.BaseViewHolder onCreateViewHolder(int viewType) {
        return new ViewHolder(context);
    }

    public class ViewHolder extends BaseRecyclerAdapter<MediaDeatilsEntity.SeasonEntity.SeasonListEntity>.BaseViewHolder {

        @BindView(R.id.tvItem)
        TextView tvItem;

        public ViewHolder(Context context) {
            super(context);
        }

        @Override
        public void bind(MediaDeatilsEntity.SeasonEntity.SeasonListEntity data) {
            // A numeral that starts with 一 and contains 十 loses its first character, so a result
            // such as 一十二 is shown as 十二 and the label reads 第十二季; results without 十 are kept as
            // they are.
            String seasonNo = ChineseNumberUtil.toChinese(data.getSeasonNo());
            if (seasonNo.startsWith("一") && seasonNo.contains("十")) {
                seasonNo = seasonNo.substring(1);
            }
            tvItem.setText("第" + seasonNo + "季");
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_detailmenu_item;
        }
    }
}
