package com.callevex.tvseries.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: one page per item, each inflated from the same layout and filled by a binder. It moves
 * on to the next page by itself every LOOP_INTERVAL ms, from the last page back to the first,
 * until stopLoop() is called.
 */
public class MBannerViewPager extends ViewPager {

    private static final long LOOP_INTERVAL = 3000;

    private final Handler loopHandler = new Handler(Looper.getMainLooper());

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
                loopHandler.postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public MBannerViewPager(Context context) {
        this(context, null);
    }

    public MBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the pages with the first maxPages items of pageBean (all of them when there are
     * fewer), each inflated from layoutId and bound with binder.getItemView(view, item), shows the
     * first one and starts looping. The first page is a child of this view when the method returns.
     */
    public void setPageData(PageBean pageBean, int layoutId, int maxPages, PageHelperListener binder) {
        stopLoop();
        List<Object> items = pageBean.getDatas();
        int count = Math.min(maxPages, items.size());
        List<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            View page = inflater.inflate(layoutId, this, false);
            binder.getItemView(page, items.get(i));
            pages.add(page);
        }
        // Every page stays alive, so a page that has focus is never destroyed by paging.
        setOffscreenPageLimit(Math.max(1, count - 1));
        // setAdapter removes the old pages; it only creates the new ones at once when this view
        // has been laid out and attached. Otherwise the first page is added here, and the adapter
        // hands out that same view when the pager populates.
        setAdapter(new PageAdapter(pages));
        setCurrentItem(0, false);
        if (count > 0 && pages.get(0).getParent() == null) {
            addView(pages.get(0));
        }
        if (count > 1) {
            loopHandler.postDelayed(loopTask, LOOP_INTERVAL);
        }
    }

    /** Stops the automatic paging; the current page stays. */
    public void stopLoop() {
        loopHandler.removeCallbacks(loopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private static class PageAdapter extends PagerAdapter {
        private final List<View> pages;

        PageAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() == null) {
                container.addView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
