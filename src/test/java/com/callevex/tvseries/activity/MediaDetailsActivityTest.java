/*
 * Robolectric tests for the details screen, opened against TestServer with "source" and "path"
 * extras. They check the header texts, the episode list rv_play and the season list rv_season. A
 * season click reloads the screen under that season's name. An episode click starts
 * MediaWebPlayActivity with a serializable PlayEntity plus the title and source. Each call to item
 * lays the window out again at 1920x1080, so holders exist for lists that have just been reloaded.
 */
package com.callevex.tvseries.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callevex.tvseries.R;
import com.callevex.tvseries.TestServer;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.callevex.tvseries.test.MediaWebPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaDetailsActivityTest {
    MediaDetailsActivity activity;

    private void open(String path) {
        // The server must be up before setup, because building the activity starts the request.
        TestServer.start();
        Intent intent = new Intent().putExtra("source", "demo").putExtra("path", path);
        activity = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The item at position of the list id, laid out on a TV-sized window. */
    private View item(int id, int position) {
        // Layout is repeated on every call, because a reload replaces the lists' items and leaves
        // them without laid-out holders.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1920, 1080);
        return ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String itemText(int id, int position) {
        return ((TextView) item(id, position).findViewById(R.id.tvItem)).getText().toString();
    }

    private int count(int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void showsTitleSwitchesSeasonAndPlays() {
        open("/tv/t01");
        // The name appearing marks the end of the asynchronous load.
        TestServer.waitFor(() -> text(R.id.tv_name).equals("长河明月"));
        assertEquals("李青山,王若曦", text(R.id.tv_actor));
        assertEquals("一对兄妹在乱世中守护家族。", text(R.id.tv_intro));
        assertEquals(12, count(R.id.rv_play));
        // 12 episodes run from 第1集 at position 0 to 第12集 at position 11.
        assertEquals("第12集", itemText(R.id.rv_play, 11));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_season).getVisibility());
        assertEquals(3, count(R.id.rv_season));
        assertEquals("第一季", itemText(R.id.rv_season, 0));
        assertEquals("第三季", itemText(R.id.rv_season, 2));

        item(R.id.rv_season, 1).performClick();
        // Season 2's name is the show name with " 第二季" appended; its episode list shrinks to 10,
        // and the season list keeps all 3.
        TestServer.waitFor(() -> text(R.id.tv_name).equals("长河明月 第二季"));
        assertEquals(10, count(R.id.rv_play));
        assertEquals(3, count(R.id.rv_season));

        item(R.id.rv_play, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaWebPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The episode reaches the player as a Serializable extra named "playItem".
        MediaDeatilsEntity.PlayEntity play = (MediaDeatilsEntity.PlayEntity) intent.getSerializableExtra("playItem");
        assertEquals("第2集", play.getName());
        assertEquals("t01-2_2", play.getUrl());
        // The player receives the current season's name, not the show's base name.
        assertEquals("长河明月 第二季", intent.getStringExtra("title"));
        assertEquals("demo", intent.getStringExtra("source"));
    }

    @Test
    public void unknownPathShowsServerMessage() {
        open("/tv/none");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such title", ShadowToast.getTextOfLatestToast());
        // A failed load leaves the name empty and only shows the server's message.
        assertEquals("", text(R.id.tv_name));
    }
}
