/*
 * Robolectric tests that drive the movie filter screen against the local TestServer on a 1920x4000
 * mdpi window. They check banner pages, grid tiles, paging through the 加载更多 tile, the MENU type
 * dialog, the intents the screen starts, and the server's error toast. Each test starts TestServer
 * before building the activity, because setup begins the load. It then polls TestServer.waitFor
 * until the asynchronous result reaches an adapter, and only then lays the window out so tiles
 * have view holders. The static helpers layout, tile, title and assertOpens are also imported by
 * FilterTeleplayActivityTest.
 */
package com.callevex.tvseries.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.callevex.tvseries.R;
import com.callevex.tvseries.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h4000dp-mdpi")
public class FilterMovieActivityTest {

    /** Lays out a window at the screen size, so that every grid tile and dialog entry has a view. */
    static View layout(View decor) {
        // The size matches the @Config qualifiers; the tall height keeps all 44 tiles of two pages
        // attached at once, so the child count can equal the item count.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1920, 4000);
        return decor;
    }

    /**
     * findViewHolderForAdapterPosition finds no holder for a position that has not been laid out
     * since the adapter last changed, so callers run layout first or this throws.
     */
    static View tile(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView grid, int position) {
        return ((TextView) tile(grid, position).findViewById(R.id.tv_title_unfouce)).getText().toString();
    }

    /**
     * Checks the next queued started intent for its target class and its "source" and "path"
     * extras; pass null for an extra the intent must not carry.
     */
    static void assertOpens(CommonActivity activity, Class<?> screen, String source, String path) {
        shadowOf(getMainLooper()).idle(); // lets ButterKnife's @OnClick take clicks again
        // getNextStartedActivity takes the intent off the queue, so each call checks the screen
        // started by the click just before it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(source, intent.getStringExtra("source"));
        assertEquals(path, intent.getStringExtra("path"));
    }

    @Test
    public void walk_bannerGridPagingFilterDetailsAndSearch() {
        TestServer.start();
        FilterMovieActivity activity = Robolectric.buildActivity(FilterMovieActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        ViewPager banner = activity.findViewById(R.id.loopViewpager);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        layout(activity.getWindow().getDecorView());

        // Page 1 (24 of 62): five banner pages, 19 tiles and 加载更多.
        assertEquals(5, banner.getAdapter().getCount());
        assertEquals("笑闹一家人", ((TextView) banner.getChildAt(4).findViewById(R.id.title)).getText());
        // The page at child 1 is expected at 0.85 scale, within a 0.001 tolerance for float
        // rounding.
        assertEquals(0.85f, banner.getChildAt(1).getScaleX(), 0.001f);
        // 20 = 24 titles of page 1 minus the 5 used by the banner, plus one 加载更多 tile.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals("星海彼岸", title(grid, 0));
        // At mdpi one dp is one pixel, so this checks the grid's 18 dp left offset directly.
        assertEquals(18, tile(grid, 0).getLeft());

        // The banner loops by itself until D-pad left or right on a page.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, banner.getCurrentItem());
        // The key goes to the banner's page view, not the activity; a further 6100 ms without
        // movement shows the loop has stopped.
        banner.getChildAt(1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertEquals(1, banner.getCurrentItem());

        // 加载更多 appends page 2 in its place, with a new 加载更多 after it.
        tile(grid, 19).performClick();
        // Page 2 gives all 24 titles to the grid, so 19 + 24 titles plus a new 加载更多 tile make 44.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() > 20);
        layout(activity.getWindow().getDecorView());
        assertEquals(19 + 24 + 1, grid.getAdapter().getItemCount());
        // Position 19, where the old 加载更多 tile was, now holds the first title of page 2.
        assertEquals("长津风雪", title(grid, 19));
        assertEquals(19 + 24 + 1, grid.getChildCount());

        // MENU opens the type list of category 1; 动作片 closes it and reloads page 1 with it.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(R.id.filterTypeView);
        // The dialog's type list fills asynchronously after it shows, so the wait must come before
        // layout.
        TestServer.waitFor(() -> types.getAdapter().getItemCount() == 7);
        layout(dialog.getWindow().getDecorView());
        assertEquals(300, tile(types, 1).getWidth());
        tile(types, 1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("动作片", ((TextView) activity.findViewById(R.id.tv_title)).getText());
        // Both items are titles, since tile 1 opens a details screen below, so no 加载更多 tile
        // follows this short page.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        layout(activity.getWindow().getDecorView());
        assertEquals("江湖夜雨", ((TextView) banner.getChildAt(4).findViewById(R.id.title)).getText());
        assertEquals("无间追踪", title(grid, 0));

        // A tile, a banner page and the search button open their screens.
        tile(grid, 1).performClick();
        assertOpens(activity, MediaDetailsActivity.class, "demo", "/movie/m31");
        banner.getChildAt(0).performClick();
        assertOpens(activity, MediaDetailsActivity.class, "demo", "/movie/m01");
        activity.findViewById(R.id.search).performClick();
        // The search screen is started without "source" or "path" extras.
        assertOpens(activity, MediaSearchActivity.class, null, null);
    }

    @Test
    public void filterWithNoTitles_leavesBannerAndGridEmpty() {
        TestServer.start();
        // The "type" and "classify" extras pick the filter at launch; the server has no titles for
        // this pair.
        Intent intent = new Intent().putExtra("type", "movie_war").putExtra("classify", "wuxia");
        FilterMovieActivity activity = Robolectric.buildActivity(FilterMovieActivity.class, intent).setup().get();
        ViewPager banner = activity.findViewById(R.id.loopViewpager);
        // The banner adapter is only set once the response arrives, so its presence marks the end
        // of the load.
        TestServer.waitFor(() -> banner.getAdapter() != null);
        assertEquals(0, banner.getAdapter().getCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void launchFilterTheServerRejects_showsItsMsg_andTitle全部Shows电影() {
        TestServer.start();
        // "nope" is a type the server rejects; the "全部" title extra is shown as 电影.
        Intent intent = new Intent().putExtra("type", "nope").putExtra("title", "全部");
        FilterMovieActivity activity = Robolectric.buildActivity(FilterMovieActivity.class, intent).setup().get();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("unknown type nope", ShadowToast.getTextOfLatestToast());
        assertEquals("电影", ((TextView) activity.findViewById(R.id.tv_title)).getText());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
