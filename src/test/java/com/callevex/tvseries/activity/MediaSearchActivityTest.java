/*
 * Robolectric tests for the search screen. search types a keyword into et_keyword, clicks
 * btn_search and waits until the grid holds an exact item count. item scrolls to a position and
 * idles 20 ms so a holder exists; pressOk focuses a view and sends DPAD_CENTER down and up through
 * the activity. The tests cover paging with the 加载更多 tile, the page size from AppConfig, a new
 * keyword replacing results, an empty result, and the server's error toast.
 */
package com.callevex.tvseries.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callevex.tvseries.IApplication;
import com.callevex.tvseries.R;
import com.callevex.tvseries.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaSearchActivityTest {
    MediaSearchActivity activity;
    RecyclerView grid;

    @Before
    public void setUp() {
        TestServer.start();
        activity = Robolectric.buildActivity(MediaSearchActivity.class).setup().get();
        grid = activity.findViewById(R.id.recyclerview);
    }

    private void search(String keyword, int count) {
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
        // Waiting on an exact count is what marks the new result; a count the grid already has
        // returns at once.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == count);
    }

    /** The item at position, scrolled into the grid and laid out. */
    private View item(int position) {
        grid.scrollToPosition(position);
        // The idle lets the layout that the scroll posts run, so the holder at position exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void pressOk(View view) {
        view.requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void searchPagesAndOpensResult() {
        // 13 items: 12 titles and the 加载更多 tile at position 12, whose short title is hidden.
        search("李青山", 13);
        assertEquals("破晓行动", text(item(0), R.id.tv_title_unfouce));
        assertEquals(View.INVISIBLE, item(12).findViewById(R.id.tv_title_unfouce).getVisibility());

        pressOk(item(12));
        // 20 items, the last a title, so no 加载更多 tile follows this second page.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View first = item(12);
        // Focus moves to the first newly loaded title, which took the 加载更多 tile's place at 12.
        assertTrue(first.hasFocus());
        assertEquals("长河明月", text(first, R.id.tv_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_content).getVisibility());
        assertEquals("深宅疑案", text(item(19), R.id.tv_title_unfouce));

        pressOk(item(12));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("demo", intent.getStringExtra("source"));
        assertEquals("/tv/t01", intent.getStringExtra("path"));
    }

    @Test
    public void emptyPageAfterAFullOneDropsLoadMore() {
        // With a page size of 20, the first search gives 20 titles plus 加载更多, making 21.
        IApplication.getInstance().getAppConfig().setSearchCount(20);
        search("李青山", 21);
        pressOk(item(20));
        // The next page is empty, so the 加载更多 tile is dropped and the 20 titles remain.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("深宅疑案", text(item(19), R.id.tv_title_unfouce));
    }

    @Test
    public void newKeywordReplacesResultsNoMatchEmptiesGridAndFailureShowsMessage() {
        search("李青山", 13);
        // Scrolling to the end and back recycles holders, including the 加载更多 tile's, before the
        // next search binds them.
        item(12); // scrolled down to 加载更多 and back
        item(0);
        search("王", 7);
        for (int i = 0; i < 7; i++) {
            assertEquals("item " + i, View.VISIBLE, item(i).findViewById(R.id.tv_title_unfouce).getVisibility());
        }
        assertEquals("少年游侠", text(item(6), R.id.tv_title_unfouce));
        // A keyword without matches leaves the grid empty.
        search("没有这部片子", 0);
        // The grid is already empty, so the count wait returns at once, and the toast must be
        // awaited separately.
        search("", 0);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("keyword required", ShadowToast.getTextOfLatestToast());
    }
}
