/*
 * Shows a filterable movie list for a TV remote. Page 1 of each result fills a banner carousel of
 * up to five items plus a six-column grid, and later pages are appended to the grid only. The type
 * and classify filters start from the launching intent and change through a filter dialog opened
 * with the menu or 1 key. Each pick resets page to 1 and reloads. The field page is shared by the
 * grid's load-more click and the list callbacks: it is raised before a later-page request and
 * lowered again when that request fails.
 */
package com.callevex.tvseries.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lib.util.ScreenUtils;
import com.lib.util.ToastUtil;
import com.lib.net.NSCallback;
import com.callevex.tvseries.R;
import com.callevex.tvseries.api.MediaApi;
import com.callevex.tvseries.adapter.FilterMediaRecyclerAdapter;
import com.callevex.tvseries.model.FilterEntity;
import com.callevex.tvseries.model.MediaInfoEntity;
import com.callevex.tvseries.model.MediaListEntity;
import com.callevex.tvseries.util.BannerTransformer;
import com.callevex.tvseries.util.RecyclerItemDecoration;
import com.callevex.tvseries.view.MBannerViewPager;
import com.callevex.tvseries.view.TVRecyclerView;
import com.callevex.tvseries.view.dialog.FilterMovieDialog;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

import java.util.ArrayList;
import java.util.List;

public class FilterMovieActivity extends CommonActivity {
    @BindView(R.id.loopViewpager)
    MBannerViewPager loopViewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    TVRecyclerView recyclerview;

    FilterMovieDialog filterDialog;
    FilterMediaRecyclerAdapter mediaAdapter;

    /**
     * initIntentParams turns a missing extra into an empty string. Every list request sends both
     * values, and a dialog pick replaces only one of them, so the two filters combine.
     */
    String type, classify;
    /**
     * 1-based page number of the latest list request.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moviefilter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: initFilterDialog also sets the banner margins and the grid adapter. These
        // must exist before any list callback calls showBanner or mediaAdapter, and filterDialog
        // must exist before the filter request answers.
        initIntentParams();
        initFilterDialog();
        loadFilterData();
        showProgressDialog("加载中");
        loadMovieList();
    }

    private void initIntentParams() {
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) type = "";
        classify = getIntent().getStringExtra("classify");
        if (TextUtils.isEmpty(classify)) classify = "";

        String title = getIntent().getStringExtra("title");
        // A title of "全部" or an empty title becomes "电影". A missing extra leaves title null, and
        // it is passed to setText as is.
        if ("全部".equals(title) || "".equals(title))
            title = "电影";
        tvTitle.setText(title);
    }

    private void initFilterDialog() {
        initBannerLayout();
        initRecyclerView();
        filterDialog = new FilterMovieDialog(this.context, new FilterMovieDialog.OnFilterSelectListener() {
            @Override
            public void onTypeSelected(FilterEntity.TypeEntity entity) {
                String titleName = entity.getName();
                if ("全部".equals(titleName)) {
                    titleName = "电影";
                }
                filterDialog.dismiss();
                tvTitle.setText(titleName);

                // A new filter restarts at page 1, so the response takes the page-1 branch and
                // replaces both the banner and the grid. Unlike the first load, no progress dialog
                // is shown here.
                page = 1;
                type = entity.getFilter();
                loadMovieList();
            }

            @Override
            public void onClassifySelected(FilterEntity.ClassifyEntity entity) {
                String titleName = entity.getName();
                if ("全部".equals(titleName)) {
                    titleName = "电影";
                }
                filterDialog.dismiss();
                tvTitle.setText(titleName);

                page = 1;
                classify = entity.getFilter();
                loadMovieList();
            }
        });
    }

    private void initBannerLayout() {
        double swidth = ScreenUtils.getScreenWidth(this.context);
        // For a 1920 px wide screen: 1920 / 2.8254321 ≈ 679.5, truncated to 679. That leaves 679
        // px on each side and 562 px for the centred banner.
        int bWidth = (int) (swidth / 2.8254321);
        FrameLayout.LayoutParams bparams = (FrameLayout.LayoutParams) loopViewpager.getLayoutParams();
        bparams.setMargins(bWidth, 40, bWidth, 0);
        loopViewpager.setLayoutParams(bparams);
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new GridLayoutManager(this.context, 6));
        recyclerview.setAdapter(mediaAdapter = new FilterMediaRecyclerAdapter(this.context));
        recyclerview.addItemDecoration(new RecyclerItemDecoration(18));
        recyclerview.setOnItemClickListener(new TVRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(TVRecyclerView parent, View itemView, int position) {
                MediaInfoEntity entity = (MediaInfoEntity) mediaAdapter.getItem(position);
                // A grid item with this name acts as the load-more cell. page is raised before the
                // request, and both failure paths in loadMovieList lower it back.
                if ("加载更多".equals(entity.getName())) {
                    page++;
                    showProgressDialog("加载中");
                    loadMovieList();
                } else
                    startActivity(new Intent(FilterMovieActivity.this.context, MediaDetailsActivity.class)
                            .putExtra("source", entity.getSource()).putExtra("path", entity.getUrl()));
            }
        });
    }

    /**
     * 加载过滤条件
     */
    private void loadFilterData() {
        // Only onSuccess is overridden, so a failed filter request gets NSCallback's default
        // handling and the dialog receives no options.
        MediaApi.getFilter("1", new NSCallback<FilterEntity>(FilterMovieActivity.this.context, FilterEntity.class) {
            @Override
            public void onSuccess(FilterEntity filterEntity) {
                filterDialog.showFilter(filterEntity);
            }
        });
    }

    /**
     * 加载影片列表
     */
    private void loadMovieList() {
        MediaApi.getMediaList(type, classify, "", "", page, new NSCallback<MediaInfoEntity>(FilterMovieActivity.this.context, MediaInfoEntity.class) {
            @Override
            public void onResponse(String response, int id) {
                // Hidden first, so the progress dialog closes on both the error path and the
                // success path.
                hideProgressDialog();
                MediaListEntity entity = new Gson().fromJson(response, MediaListEntity.class);
                if (entity.getError() != 0) {
                    ToastUtil.show(entity.getMsg());
                    // Undoes the increment from the load-more click, so the next click asks for
                    // the same page again. A failed page 1 stays at 1.
                    if (page > 1) page--;
                    return;
                }
                List<MediaInfoEntity> listData = entity.getData();
                if (page == 1) {//分页加载的是第一页，顶部显示前5条布局轮播图数据
                    // With 12 items, the banner gets items 0–4 and the grid the remaining 7. With
                    // 3 items, all 3 go to the banner and the grid is set empty.
                    int bannerCount = Math.min(5, listData.size());
                    List<MediaInfoEntity> bannerData = new ArrayList<>();
                    // subList is a view backed by listData, so the banner items are copied into
                    // their own list.
                    bannerData.addAll(listData.subList(0, bannerCount));
                    showBanner(bannerData);
                    listData = listData.subList(bannerCount, listData.size());
                    mediaAdapter.setData(listData, entity.isHasMore());
                } else {
                    // Later pages go only to the grid. The banner keeps the page-1 items.
                    mediaAdapter.appendData(listData, entity.isHasMore());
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

    private void showBanner(List<MediaInfoEntity> bannerData) {
        PageBean pageBean = new PageBean.Builder<>()
                .setDataObjects(bannerData)//轮播数据
                .builder();
        loopViewpager.setPageTransformer(false, new BannerTransformer());
        // The listener below binds one MediaInfoEntity to each banner page inflated from
        // layout_topmedia_item.
        loopViewpager.setPageData(pageBean, R.layout.layout_topmedia_item, 5, new PageHelperListener() {
            @Override
            public void getItemView(View v, Object o) {
                MediaInfoEntity media = (MediaInfoEntity) o;
                v.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Left and right stop the automatic looping. Returning false lets the key
                        // still do its normal work, such as moving focus or the page.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            loopViewpager.stopLoop();
                        }
                        return false;
                    }
                });
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FilterMovieActivity.this.context, MediaDetailsActivity.class)
                                .putExtra("source", media.getSource()).putExtra("path", media.getUrl()));
                    }
                });
                ImageView imageView = v.findViewById(R.id.loopImage);
                TextView titleTxt = v.findViewById(R.id.title);
                Glide.with(FilterMovieActivity.this.context).load(media.getImage()).into(imageView);
                titleTxt.setText(media.getName());
            }
        });
        // Gives D-pad focus to the banner's first page, if the page held any item. This runs on
        // every page-1 load, including filter changes.
        View firstPage = loopViewpager.getChildAt(0);
        if (firstPage != null) firstPage.requestFocus();
    }

    @OnClick(R.id.search)
    public void search() {
        startActivity(new Intent(this.context, MediaSearchActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            // The menu key and digit 1 both open the filter dialog, and returning true consumes
            // the press. Any other key goes to the superclass.
            case KeyEvent.KEYCODE_1:
                filterDialog.show();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
