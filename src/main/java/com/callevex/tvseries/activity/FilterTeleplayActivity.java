/*
 * Shows a paged six-column grid of titles that can be narrowed by type, classify, area and year,
 * and opens a details screen for a chosen title. initData builds the grid and the filter dialog,
 * reads the starting filters from the intent, fetches the filter choices into the dialog and
 * requests page 1. The four filter strings and page are shared state: the dialog callback
 * overwrites them and resets page to 1, a tap on the 加载更多 tile raises page, and loadMedia sends
 * whatever they hold at that moment. A response for page 1 replaces the grid, a later page is
 * appended, and a failed later page steps page back.
 */
package com.callevex.tvseries.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lib.net.NSCallback;
import com.lib.util.ToastUtil;
import com.callevex.tvseries.R;
import com.callevex.tvseries.api.MediaApi;
import com.callevex.tvseries.adapter.FilterMediaRecyclerAdapter;
import com.callevex.tvseries.model.FilterEntity;
import com.callevex.tvseries.model.MediaInfoEntity;
import com.callevex.tvseries.model.MediaListEntity;
import com.callevex.tvseries.util.RecyclerItemDecoration;
import com.callevex.tvseries.view.BarTextView;
import com.callevex.tvseries.view.TVRecyclerView;
import com.callevex.tvseries.view.dialog.FilterMediaDialog;

import java.util.List;

/**
 * 影视分类
 */
public class FilterTeleplayActivity extends CommonActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.bar_search)
    BarTextView barSearch;
    @BindView(R.id.recyclerview)
    TVRecyclerView recyclerview;

    /**
     * Created in initFilterDialog before loadFilters runs, because the filter callback hands its
     * result to this dialog; the key handler shows it.
     */
    FilterMediaDialog filterDialog;

    /**
     * These start empty and stay empty until the intent or the dialog sets them; readIntentExtras
     * also turns a missing type or classify extra into an empty string.
     */
    String type = "";
    String classify = "";
    String area = "";
    String year = "";
    /**
     * 1-based number of the page to request next; a 加载更多 tap raises it, and a new filter choice
     * puts it back to 1.
     */
    int page = 1;

    FilterMediaRecyclerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teleplayfilter;
    }

    @Override
    protected void initData() {
        super.initData();

        // Must run first: it also builds the grid and its adapter, which the loadMedia response
        // writes into, and the dialog that loadFilters fills.
        initFilterDialog();
        readIntentExtras();
        loadFilters();
        // Only this first load and the 加载更多 path show the progress dialog, while every response
        // and every failure hides it.
        showProgressDialog("加载中");
        loadMedia();
    }

    private void readIntentExtras() {
        // Null or empty extras become empty strings, so type and classify are never sent as null.
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "";
        }

        classify = getIntent().getStringExtra("classify");
        if (TextUtils.isEmpty(classify)) {
            classify = "";
        }

        String displayName = getIntent().getStringExtra("title");
        // A title of 全部 or an empty title is shown as 电视剧; any other value, null included, goes to
        // the label unchanged.
        if ("全部".equals(displayName) || "".equals(displayName)) {
            displayName = "电视剧";
        }

        tvFilter.setText(displayName);
    }

    private void initFilterDialog() {
        initRecyclerView();
        filterDialog = new FilterMediaDialog(context, new FilterMediaDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(FilterEntity.TypeEntity typeEntity, FilterEntity.ClassifyEntity classifyEntity,
                                         FilterEntity.AreaEntity areaEntity, FilterEntity.YearEntity yearEntity) {
                // Each non-null entity overwrites its filter field with getFilter(), even when its
                // name is 全部, and a null entity leaves the previous value in place. Names other
                // than 全部 are joined with " | ", so type 全部, classify A and year B give "A | B",
                // and choosing 全部 for all four leaves the label empty.
                String filterText = "";
                if (typeEntity != null) {
                    type = typeEntity.getFilter();
                    if (!"全部".equals(typeEntity.getName())) {
                        filterText = typeEntity.getName();
                    }
                }
                if (classifyEntity != null) {
                    classify = classifyEntity.getFilter();
                    if (!"全部".equals(classifyEntity.getName())) {
                        if (TextUtils.isEmpty(filterText)) {
                            filterText += classifyEntity.getName();
                        } else {
                            filterText += " | " + classifyEntity.getName();
                        }
                    }
                }
                if (areaEntity != null) {
                    area = areaEntity.getFilter();
                    if (!"全部".equals(areaEntity.getName())) {
                        if (TextUtils.isEmpty(filterText)) {
                            filterText += areaEntity.getName();
                        } else {
                            filterText += " | " + areaEntity.getName();
                        }
                    }
                }
                if (yearEntity != null) {
                    year = yearEntity.getFilter();
                    if (!"全部".equals(yearEntity.getName())) {
                        if (TextUtils.isEmpty(filterText)) {
                            filterText += yearEntity.getName();
                        } else {
                            filterText += " | " + yearEntity.getName();
                        }
                    }
                }
                tvFilter.setText(filterText);
                // Resetting page makes the response replace the grid instead of being appended to
                // it.
                page = 1;
                loadMedia();
            }
        });
    }

    private void initRecyclerView() {
        // The six columns here must match the holder's column check in FilterMediaRecyclerAdapter,
        // which treats every sixth tile as the right edge.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerview.setAdapter(adapter = new FilterMediaRecyclerAdapter(context));
        recyclerview.addItemDecoration(new RecyclerItemDecoration(18));
        recyclerview.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                // The 加载更多 tile is recognised by its name; the adapter adds it at the end when the
                // server reports more results.
                MediaInfoEntity infoEntity = (MediaInfoEntity) adapter.getItem(position);
                if ("加载更多".equals(infoEntity.getName())) {
                    page++;
                    showProgressDialog("加载中");
                    loadMedia();
                } else {
                    // Any other tile opens MediaDetailsActivity, passing the tile's source and url
                    // as the source and path extras.
                    startActivity(new Intent(context, MediaDetailsActivity.class)
                            .putExtra("source", infoEntity.getSource())
                            .putExtra("path", infoEntity.getUrl()));
                }
            }
        });
        recyclerview.setOnItemStateChangeListener(new TVRecyclerView.OnItemStateChangeListener() {
            @Override
            public void onItemSelected(TVRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemUnselected(TVRecyclerView parent, View itemView, int position) {

            }
        });
    }

    private void loadFilters() {
        MediaApi.getFilter("2", new NSCallback<FilterEntity>(context, FilterEntity.class) {
            @Override
            public void onSuccess(FilterEntity result) {
                applyFilters(result);
            }

            public void applyFilters(FilterEntity filters) {
                filterDialog.setFilters(filters);
            }
        });
    }

    private void loadMedia() {
        // The callback is typed for MediaInfoEntity, but onResponse parses the raw body as a
        // MediaListEntity itself; page is read when the response arrives, not when the request is
        // sent.
        MediaApi.getMediaList(type, classify, area, year, page, new NSCallback<MediaInfoEntity>(context, MediaInfoEntity.class) {
            @Override
            public void onResponse(String responseBody, int requestCode) {
                hideProgressDialog();
                MediaListEntity listEntity = new Gson().fromJson(responseBody, MediaListEntity.class);
                // An error of 0 is the success case; any other value shows the server's message
                // instead.
                if (listEntity.getError() == 0) {
                    List<MediaInfoEntity> media = listEntity.getData();
                    if (page == 1) {
                        adapter.setData(media, listEntity.isHasMore());
                        // Posting the selection makes it run after the current message, once the
                        // adapter has been told about the new data, so the first tile becomes
                        // selected.
                        FilterTeleplayActivity.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerview.setDefaultSelect(0);
                            }
                        }, 10);
                    } else {
                        adapter.appendData(media, listEntity.isHasMore());
                    }
                } else {
                    ToastUtil.show(listEntity.getMsg());
                    // As in onFail, a rejected later page steps page back so that the same page is
                    // asked for again.
                    if (page > 1) page--;
                }
            }

            @Override
            public void onFail(int requestCode, String errorString) {
                super.onFail(requestCode, errorString);
                hideProgressDialog();
                // A failed later page is asked again on the next "加载更多".
                if (page > 1) page--;
            }
        });
    }

    @OnClick(R.id.bar_search)
    public void search() {
        startActivity(new Intent(context, MediaSearchActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key 1 and the menu key both open the filter dialog and consume the event; all other keys
        // go to the base handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_MENU:
                filterDialog.show();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
