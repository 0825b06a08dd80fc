/*
 * Runs as one Robolectric test method: it starts the server, builds the activity through its full
 * lifecycle, waits for the grid to fill, and prints the title, each banner page's title and each
 * grid item's title.
 */
package com.callevex.tvseries;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevex.tvseries.activity.FilterMovieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the media server stand-in, then the movies launcher activity with
 * Robolectric as the host, printing what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestServer.start();
        FilterMovieActivity activity = Robolectric.buildActivity(FilterMovieActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The server answers on other threads, so the grid stays empty until the main looper has
        // run their callbacks.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        ViewGroup banner = activity.findViewById(R.id.loopViewpager);
        System.out.println("== " + activity.getTitle() + " " + ((TextView) activity.findViewById(R.id.tv_title)).getText());
        StringBuilder names = new StringBuilder("banner:");
        // The banner's children are the pages it holds right now, which may be fewer than all
        // pages if it has not been laid out.
        for (int i = 0; i < banner.getChildCount(); i++) {
            names.append(' ').append(((TextView) banner.getChildAt(i).findViewById(R.id.title)).getText());
        }
        System.out.println(names);
        names = new StringBuilder("grid:");
        // A very tall exact size lets the grid lay out every item that fits in that height, not
        // just one screen's worth.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1920, 100000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(' ').append(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title_unfouce)).getText());
        }
        System.out.println(names);
    }
}
