/*
 * Shows one title's details, fetched by the source and path from the launching intent, with a
 * horizontal season list and a 6-column grid of play items. loadDetails is the only path to the
 * server: initData calls it once, and it runs again for each chosen season. Each answer goes
 * through showDetails, which refreshes the text, the cover and the play items. source stays fixed
 * for the whole screen, while name follows the latest answer and goes to the web play screen with
 * the chosen play item.
 */
package com.callevex.tvseries.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lib.net.NSCallback;
import com.callevex.tvseries.R;
import com.callevex.tvseries.adapter.DetailsMenuListAdapter;
import com.callevex.tvseries.adapter.DetailsPlayListAdapter;
import com.callevex.tvseries.api.MediaApi;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.callevex.tvseries.test.MediaWebPlayActivity;
import com.callevex.tvseries.util.RecyclerItemDecoration;
import com.callevex.tvseries.view.TVRecyclerView;

import java.util.List;

/**
 * 详情: the title at the extras source and path, its play items and, for a series, its seasons.
 * Choosing a season loads that season's details; choosing a play item opens the web play screen.
 */
public class MediaDetailsActivity extends CommonActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_actor)
    TextView tvActor;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.rv_season)
    TVRecyclerView rvSeason;
    @BindView(R.id.rv_play)
    TVRecyclerView rvPlay;

    /**
     * Created in initRecyclerView; the click listeners read items back from them by position.
     */
    DetailsMenuListAdapter seasonAdapter;
    DetailsPlayListAdapter playAdapter;

    /**
     * Read once from the intent; every details request and the play screen reuse it.
     */
    String source;
    /** The name of the shown details, passed on as the play screen's title. */
    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be read before loadDetails, which sends it with the request.
        source = getIntent().getStringExtra("source");
        initRecyclerView();
        loadDetails(getIntent().getStringExtra("path"));
    }

    private void initRecyclerView() {
        rvSeason.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvSeason.setAdapter(seasonAdapter = new DetailsMenuListAdapter());
        rvSeason.addItemDecoration(new RecyclerItemDecoration(8));
        rvSeason.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                // A season's url is a details path, so choosing a season reloads this screen's
                // data for that season under the same source.
                loadDetails(seasonAdapter.getItem(position).getUrl());
            }
        });

        rvPlay.setLayoutManager(new GridLayoutManager(context, 6));
        rvPlay.setAdapter(playAdapter = new DetailsPlayListAdapter());
        rvPlay.addItemDecoration(new RecyclerItemDecoration(8));
        rvPlay.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                // The play item travels as a Serializable extra, so MediaDeatilsEntity.PlayEntity
                // must stay Serializable.
                startActivity(new Intent(context, MediaWebPlayActivity.class)
                        .putExtra("playItem", playAdapter.getItem(position))
                        .putExtra("title", name)
                        .putExtra("source", source));
            }
        });
    }

    private void loadDetails(String path) {
        showProgressDialog("加载中");
        MediaApi.getMediaDetails(source, path, new NSCallback<MediaDeatilsEntity>(context, MediaDeatilsEntity.class) {
            @Override
            public void onSuccess(MediaDeatilsEntity result) {
                hideProgressDialog();
                showDetails(result);
            }

            @Override
            public void onFail(int statusCode, String errorMsg) {
                // Keeps the base callback's failure handling before the dialog is hidden.
                super.onFail(statusCode, errorMsg);
                hideProgressDialog();
            }
        });
    }

    private void showDetails(MediaDeatilsEntity details) {
        name = details.getName();
        tvName.setText(name);
        tvActor.setText(details.getActor());
        tvIntro.setText(details.getIntro());
        Glide.with(context).load(details.getImage()).placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_no_movecover).into(ivCover);
        playAdapter.setData(details.getPlays());

        // Every season answers with the same season list, so it is filled once and keeps its focus
        // when a season is chosen.
        List<MediaDeatilsEntity.SeasonEntity.SeasonListEntity> seasons =
                details.getSeason() == null ? null : details.getSeason().getList();
        // Only the first non-empty season list is ever set. For example, a first load with three
        // seasons fills the list and shows it. Choosing season 2 reloads the details, but the item
        // count is already 3, so the list and its focus stay as they are. A title without seasons
        // leaves rvSeason as the layout defines it.
        if (seasonAdapter.getItemCount() == 0 && seasons != null && !seasons.isEmpty()) {
            seasonAdapter.setData(seasons);
            rvSeason.setVisibility(View.VISIBLE);
        }
    }
}
