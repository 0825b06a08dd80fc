/*
 * Robolectric tests for the TV series filter screen that reuse FilterMovieActivityTest's static
 * helpers. The @Before method starts TestServer, builds the activity and waits for page 1. The
 * tests then move focus with the D-pad, page through the 加载更多 tile, and use key 1 to open the
 * filter dialog and choose a type, classify, area or year. choose records the grid's first item
 * before clicking, so the reloaded page can be detected by a change of object. settle idles the
 * main looper on both sides of a layout, so that timed selection and zoom have finished before
 * anything is asserted.
 */
package com.callevex.tvseries.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.callevex.tvseries.R;
import com.callevex.tvseries.TestServer;
import com.callevex.tvseries.adapter.FilterMediaRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.callevex.tvseries.activity.FilterMovieActivityTest.assertOpens;
import static com.callevex.tvseries.activity.FilterMovieActivityTest.layout;
import static com.callevex.tvseries.activity.FilterMovieActivityTest.tile;
import static com.callevex.tvseries.activity.FilterMovieActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h4000dp-mdpi")
public class FilterTeleplayActivityTest {

    /**
     * Set fresh by launch, since JUnit builds a new instance of the class for each test.
     */
    FilterTeleplayActivity activity;
    RecyclerView grid;

    @Before
    public void launch() {
        TestServer.start();
        activity = Robolectric.buildActivity(FilterTeleplayActivity.class).setup().get();
        grid = activity.findViewById(R.id.recyclerview);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() > 0);
    }

    /** Lets the 10 ms first-tile selection and the zoom animations run, then lays the screen out. */
    void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        layout(activity.getWindow().getDecorView());
        // The second idle lets the focus and zoom that start on the newly laid-out tiles finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    void press(int keyCode) {
        // Down and up are both sent, so a handler acting on either half of the key sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    RecyclerView dialogList(int id) {
        // Key 1 opens one dialog holding every filter list, so the same press serves each list id.
        press(KeyEvent.KEYCODE_1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(id);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(dialog.getWindow().getDecorView());
        return list;
    }

    /** Clicks an entry of a dialog list and waits for the grid to show the reloaded page 1. */
    void choose(int listId, int position) {
        // The comparison is by reference, so the wait ends once the adapter holds a new first
        // object, even one with the same title.
        Object shown = ((FilterMediaRecyclerAdapter) grid.getAdapter()).getItem(0);
        tile(dialogList(listId), position).performClick();
        TestServer.waitFor(() -> ((FilterMediaRecyclerAdapter) grid.getAdapter()).getItem(0) != shown);
    }

    String label() {
        return ((TextView) activity.findViewById(R.id.tv_filter)).getText().toString();
    }

    @Test
    public void walk_selectZoomPagingFilterDetailsAndSearch() {
        settle();
        View first = tile(grid, 0);
        assertTrue(first.hasFocus());
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_content).getVisibility());
        // A selected tile is zoomed to 1.1 with its content layout shown.
        assertEquals(1.1f, first.getScaleX(), 0.001f);

        // D-pad right to the last column: that tile zooms from its right edge, the first shrinks back.
        for (int i = 0; i < 5; i++) grid.findFocus().focusSearch(View.FOCUS_RIGHT).requestFocus();
        settle();
        View last = tile(grid, 5);
        assertTrue(last.hasFocus());
        // The pivot sits on the right edge, so the last column's tile grows leftwards and stays on
        // screen.
        assertEquals(last.getWidth(), last.getPivotX(), 0.001f);
        assertEquals(1.1f, last.getScaleX(), 0.001f);
        assertEquals(1f, first.getScaleX(), 0.001f);

        // OK on 加载更多 (after 24 titles) appends page 2.
        assertEquals(25, grid.getAdapter().getItemCount());
        tile(grid, 24).requestFocus();
        // OK acts on the focused tile, so the focus request must come first.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() > 25);
        settle();
        // 24 + 24 titles and a new 加载更多 tile give 49 attached tiles on the tall window.
        assertEquals(24 + 24 + 1, grid.getChildCount());
        assertEquals("长津风雪", title(grid, 24));

        // Key 1, type 国产剧: page 1 of 国产剧, its first tile selected.
        choose(R.id.filterTypeView, 1);
        assertEquals("国产剧", label());
        settle();
        // The reloaded 国产剧 list has 16 items in total.
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals("长河明月", title(grid, 0));
        // Tiles that reuse the 加载更多 tile's holder show their short title again.
        for (int i = 1; i < 16; i++) {
            assertEquals(View.VISIBLE, tile(grid, i).findViewById(R.id.tv_title_unfouce).getVisibility());
        }
        assertTrue(tile(grid, 0).hasFocus());

        tile(grid, 2).performClick();
        assertOpens(activity, MediaDetailsActivity.class, "demo", "/tv/t03");
        activity.findViewById(R.id.bar_search).performClick();
        assertOpens(activity, MediaSearchActivity.class, null, null);
    }

    @Test
    public void label_joinsTheChosenNamesBut全部_andTheListFollowsAllFour() {
        // Choosing 全部, entry 0, leaves the label empty.
        choose(R.id.filterTypeView, 0);
        assertEquals("", label());
        choose(R.id.filterClassifyView, 3);
        choose(R.id.filterAreaView, 0);
        choose(R.id.filterYearView, 2);
        // The label is built from classify 悬疑 (entry 3) and year 2023 (entry 2), joined with " |
        // "; area 全部 (entry 0) and type 全部 add nothing.
        assertEquals("悬疑 | 2023", label());
        settle();
        // These four titles match all four chosen filters at once.
        assertEquals("乌龙特工 雾都疑云 迷雾档案 暗夜调查局",
                title(grid, 0) + " " + title(grid, 1) + " " + title(grid, 2) + " " + title(grid, 3));
    }

    @Test
    public void aFilterTheServerRejects_showsItsMsg() {
        // The activity from launch loaded without a toast, so any toast comes from this second
        // activity with an unknown type.
        Robolectric.buildActivity(FilterTeleplayActivity.class, new Intent().putExtra("type", "nope")).setup();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("unknown type nope", ShadowToast.getTextOfLatestToast());
    }
}
