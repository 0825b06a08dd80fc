/*
 * Robolectric test that RecyclerItemClickListener hands an intercepted touch to the
 * GestureDetector listener it was built with, while still leaving the event to the RecyclerView.
 */
package com.callevex.tvseries.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RecyclerItemClickListenerTest {

    @Test
    public void aTouchOnTheListReachesTheGestureListenerAndTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // The gesture listener records onDown and returns true, so the detector treats the touch
        // as the start of a gesture.
        RecyclerItemClickListener listener = new RecyclerItemClickListener(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                seen.add("down");
                return true;
            }
        });
        // A false result means the listener does not take the touch from the list, even though its
        // gesture listener saw the down.
        assertFalse(listener.onInterceptTouchEvent(new RecyclerView(activity),
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertEquals("[down]", seen.toString());
    }
}
