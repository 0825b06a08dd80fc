package com.callevex.tvseries.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.net.NSCallback;
import com.callevex.tvseries.IApplication;
import com.callevex.tvseries.R;
import com.callevex.tvseries.adapter.SearchMediaRecyclerAdapter;
import com.callevex.tvseries.api.MediaApi;
import com.callevex.tvseries.model.SearchEntity;
import com.callevex.tvseries.util.RecyclerItemDecoration;
import com.callevex.tvseries.view.TVRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索: titles whose name or actor holds the keyword, in a 6-column grid. A full page ends with
 * "加载更多", which asks the next page of the same keyword.
 */
public class MediaSearchActivity extends CommonActivity {
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    /** Public: SearchMediaRecyclerAdapter focuses the first item of an appended page through it. */
    @BindView(R.id.recyclerview)
    public TVRecyclerView recyclerview;

    SearchMediaRecyclerAdapter adapter;

    /** The keyword of the shown results; later pages ask for it, not for the edited text. */
    String keyword = "";
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerview.setAdapter(adapter = new SearchMediaRecyclerAdapter(context));
        recyclerview.addItemDecoration(new RecyclerItemDecoration(18));
        recyclerview.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                SearchEntity entity = (SearchEntity) adapter.getItem(position);
                if ("加载更多".equals(entity.getName())) {
                    page++;
                    showProgressDialog("加载中");
                    loadSearch();
                } else {
                    startActivity(new Intent(context, MediaDetailsActivity.class)
                            .putExtra("source", entity.getSource()).putExtra("path", entity.getUrl()));
                }
            }
        });
    }

    @OnClick(R.id.btn_search)
    public void search() {
        // A new search starts again at page 1, and its answer replaces the grid.
        keyword = etKeyword.getText().toString();
        page = 1;
        showProgressDialog("加载中");
        loadSearch();
    }

    private void loadSearch() {
        MediaApi.searchMedia(keyword, page, IApplication.getInstance().getAppConfig().getSearchCount(),
                new NSCallback<SearchEntity[]>(context, SearchEntity[].class) {
                    @Override
                    public void onSuccess(SearchEntity[] result) {
                        hideProgressDialog();
                        // A new list, as the adapter appends its "加载更多" item to it.
                        List<SearchEntity> list = new ArrayList<>(Arrays.asList(result));
                        if (page == 1) {
                            adapter.setEntities(list);
                        } else {
                            adapter.appendEntities(list);
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String errorMsg) {
                        super.onFail(statusCode, errorMsg);
                        hideProgressDialog();
                        // A failed later page is asked again on the next "加载更多".
                        if (page > 1) page--;
                    }
                });
    }
}
