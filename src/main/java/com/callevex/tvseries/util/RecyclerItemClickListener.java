package com.callevex.tvseries.util;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private android.support.v4.view.GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        gestureDetector.onTouchEvent(e);
        // Returning false lets touches reach the RecyclerView and its children; the detector only
        // observes them.
        return false;
    }


}
