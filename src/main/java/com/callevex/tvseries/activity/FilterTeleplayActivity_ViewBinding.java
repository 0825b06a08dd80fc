/*
 * Connects FilterTeleplayActivity's view fields to the inflated layout and wires the search bar's
 * click to the activity's search method. The constructor looks up each view by id in source, casts
 * it to the field's type, and keeps the search bar view so that unbind can remove its listener.
 * unbind clears every field and the listener and then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.callevex.tvseries.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;
import com.callevex.tvseries.view.BarTextView;
import com.callevex.tvseries.view.TVRecyclerView;

public class FilterTeleplayActivity_ViewBinding<T extends FilterTeleplayActivity> implements Unbinder {
    protected T target;

    private View barSearchView;

    public FilterTeleplayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        // The search bar is looked up once and serves both as the field value and as the view that
        // gets the click listener.
        View view = Utils.findRequiredView(source, R.id.bar_search, "field 'barSearch' and method 'search'");
        target.barSearch = Utils.castView(view, R.id.bar_search, "field 'barSearch'", BarTextView.class);
        barSearchView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of
        // taps does not open several search screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.search();
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", TVRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvFilter = null;
        target.barSearch = null;
        target.recyclerview = null;

        barSearchView.setOnClickListener(null);
        barSearchView = null;

        this.target = null;
    }
}
