/*
 * Wires MediaSearchActivity's keyword box and result grid, and routes clicks on the search button
 * to search() through a debouncing listener. unbind nulls the two fields, detaches the click
 * listener and drops the button and target references. Calling unbind twice throws
 * IllegalStateException.
 */
package com.callevex.tvseries.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;
import com.callevex.tvseries.view.TVRecyclerView;

/**
 * Binds the keyword box, the result grid and the search click to the activity; unbind releases
 * them.
 */
public class MediaSearchActivity_ViewBinding<T extends MediaSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set here.
     */
    private View btnSearch;

    public MediaSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", TVRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_search, "method 'search'");
        this.btnSearch = view;
        // ButterKnife's DebouncingOnClickListener lets only one click through per frame, so a
        // quick double press calls search once.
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
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.etKeyword = null;
        target.recyclerview = null;
        this.btnSearch.setOnClickListener(null);
        this.btnSearch = null;
        this.target = null;
    }
}
