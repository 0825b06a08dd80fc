/*
 * Connects FilterMovieActivity to its inflated layout. The constructor looks up the three views by
 * id, casts them and assigns them to the activity's fields, and it routes clicks on the search
 * view to target.search(). unbind undoes all of this and may run only once.
 */
package com.callevex.tvseries.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;
import com.callevex.tvseries.view.MBannerViewPager;
import com.callevex.tvseries.view.TVRecyclerView;

public class FilterMovieActivity_ViewBinding<T extends FilterMovieActivity> implements Unbinder {
    protected T target;

    private View search;

    public FilterMovieActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the id is absent from source. The quoted
        // text names the field in that error.
        target.loopViewpager = Utils.findRequiredViewAsType(source, R.id.loopViewpager, "field 'loopViewpager'", MBannerViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", TVRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.search, "method 'search'");
        this.search = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so one burst opens search
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.loopViewpager = null;
        target.tvTitle = null;
        target.recyclerview = null;
        this.search.setOnClickListener(null);
        this.search = null;
        this.target = null;
    }
}
