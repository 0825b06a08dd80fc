/*
 * Passes every touch event that reaches the RecyclerView to a GestureDetectorCompat driving the
 * caller's listener, so gestures on list items can be detected.
 */
package com.callevex.tvseries.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private android.support.v4.view.GestureDetectorCompat gestureDetector;

    public RecyclerItemClickListener(Context context, GestureDetector.OnGestureListener listener) {
        gestureDetector = new android.support.v4.view.GestureDetectorCompat(context, listener);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        gestureDetector.onTouchEvent(e);
        // Returning false never claims the event, so children and scrolling still receive it.
        return false;
    }


}
