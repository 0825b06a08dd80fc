/*
 * Checks with Robolectric that TVRecyclerView reports focus moving over its item views through its
 * OnItemStateChangeListener. A two-item list is laid out beside a button. Focus then moves from
 * item 0 to item 1 and then to the button. The listener's calls are recorded as "+position" for
 * selected and "-position" for unselected. The expected order shows that an item is unselected
 * before the next one is selected, and that focus leaving the list unselects the last item.
 */
package com.callevex.tvseries.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TVRecyclerViewTest {

    @Test
    public void focusMovingOverItemsAndOut_reportsSelectedAndUnselected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TVRecyclerView list = new TVRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new TextView(activity)) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            public int getItemCount() {
                return 2;
            }
        });
        // The button gives focus somewhere to go outside the list, so the last requestFocus tests
        // leaving the list rather than moving within it.
        Button outside = new Button(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(outside);
        root.addView(list);
        activity.setContentView(root);
        // Measuring and laying out by hand makes the RecyclerView create and attach its item
        // views; getChildAt(0) and getChildAt(1) below depend on this.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 600);

        List<String> events = new ArrayList<>();
        // The listener is registered only after layout, so events holds just what the three focus
        // moves below produce.
        list.setOnItemStateChangeListener(new TVRecyclerView.OnItemStateChangeListener() {
            public void onItemSelected(TVRecyclerView parent, View itemView, int position) {
                events.add("+" + position);
            }

            public void onItemUnselected(TVRecyclerView parent, View itemView, int position) {
                events.add("-" + position);
            }
        });
        list.getChildAt(0).requestFocus();
        list.getChildAt(1).requestFocus();
        outside.requestFocus();
        assertEquals(Arrays.asList("+0", "-0", "+1", "-1"), events);
    }
}
