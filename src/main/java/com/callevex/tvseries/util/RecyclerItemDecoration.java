package com.callevex.tvseries.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts fixed space, in px, around every item of a RecyclerView.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    /** The same space on all four sides. */
    public RecyclerItemDecoration(int all) {
        this(all, all, all, all);
    }

    public RecyclerItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
