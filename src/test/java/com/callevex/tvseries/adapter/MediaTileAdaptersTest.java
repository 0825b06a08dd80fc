/*
 * Robolectric tests that call adapters directly, without a running list, to check how a reused
 * tile is rebound. two builds two Gson-parsed items of any model type: the first has actor, state
 * and score, the second only a name. bind creates one holder and binds position 0 and then the
 * given position into it, as a RecyclerView does when it reuses a tile. The parent RecyclerView,
 * with a LinearLayoutManager, serves as onCreateViewHolder's parent and, in one test, gets a real
 * layout pass.
 */
package com.callevex.tvseries.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callevex.tvseries.R;
import com.callevex.tvseries.model.AlmostEntity;
import com.callevex.tvseries.model.FilterEntity;
import com.callevex.tvseries.model.MediaInfoEntity;
import com.callevex.tvseries.model.ModuleTMEntity;
import com.callevex.tvseries.model.MovieInfo;
import com.callevex.tvseries.model.SearchEntity;
import com.callevex.tvseries.model.VideoConfigEntity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class MediaTileAdaptersTest {
    Activity activity;
    RecyclerView parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holders are inflated into this list, so layout params match what a real list would give.
        parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /** A title with actor, state and score, then one without them. */
    static <T> List<T> two(Class<T> type) {
        // Copied into an ArrayList, so the returned list can be resized, unlike the one from
        // Arrays.asList.
        return new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{\"name\":\"甲\",\"actor\":\"李青山\",\"state\":\"HD\",\"score\":\"8.1\"}", type),
                new Gson().fromJson("{\"name\":\"乙\"}", type)));
    }

    /** The tile of position 0, bound again to position, as a list does when it reuses a tile. */
    View bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // If binding 乙 does not reset what binding 甲 showed, 甲's actor, state or score stays
        // visible on the tile.
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aReusedTileShowsNoActorStateOrScoreOfTheTitleBefore() {
        FilterMediaRecyclerAdapter filter = new FilterMediaRecyclerAdapter(activity);
        filter.setData(two(MediaInfoEntity.class), false);
        SearchMediaRecyclerAdapter search = new SearchMediaRecyclerAdapter(activity);
        search.setEntities(two(SearchEntity.class));
        JuheMediaRecyclerAdapter juhe = new JuheMediaRecyclerAdapter(activity, "");
        juhe.setMediaList(two(MediaInfoEntity.class), false);
        HotFunRecyclerAdapter fun = new HotFunRecyclerAdapter(activity);
        fun.setFunList(two(AlmostEntity.FunEntity.class));
        HotMovieRecyclerAdapter movie = new HotMovieRecyclerAdapter(activity);
        movie.setMovieList(two(AlmostEntity.MovieEntity.class));
        HotTeleplayRecyclerAdapter teleplay = new HotTeleplayRecyclerAdapter(activity);
        teleplay.setTeleplayList(two(AlmostEntity.TeleplayEntity.class));
        HotTopRecyclerAdapter top = new HotTopRecyclerAdapter(activity);
        top.setTopList(two(AlmostEntity.TopEntity.class));
        ModuleSeriesRecyclerAdapter series = new ModuleSeriesRecyclerAdapter(activity);
        series.setItems(two(ModuleTMEntity.SeriesEntity.ListEntity.class));
        ModuleFiveRecyclerAdapter five = new ModuleFiveRecyclerAdapter(activity);
        five.setItems(two(MediaInfoEntity.class));

        // Nine adapters are checked in turn; the failure message is the adapter's simple class
        // name.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{filter, search, juhe, fun, movie, teleplay, top, series, five}) {
            View tile = bind(adapter, 1);
            // Not every tile layout has each of these ids, so a missing one is skipped; GONE and
            // INVISIBLE both pass.
            for (int id : new int[]{R.id.tv_actor, R.id.tv_state, R.id.tv_score, R.id.actor}) {
                View detail = tile.findViewById(id);
                if (detail != null) {
                    assertNotEquals(adapter.getClass().getSimpleName(), View.VISIBLE, detail.getVisibility());
                }
            }
        }
    }

    @Test
    public void juheMediaAppendsToAnEmptyList_andItsLoadMoreTileReusedShowsTheTitleAgain() {
        JuheMediaRecyclerAdapter juhe = new JuheMediaRecyclerAdapter(activity, "");
        parent.setAdapter(juhe);
        // Appending two titles with the flag true to an empty adapter gives 3 items: the two
        // titles and a 加载更多 tile.
        juhe.appendMediaList(two(MediaInfoEntity.class), true);
        // The 1920x1080 layout pass attaches all three tiles, so each position has a holder.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1920, 1080);
        assertEquals(3, parent.getChildCount());

        RecyclerView.ViewHolder loadMore = parent.findViewHolderForAdapterPosition(2);
        // Rebinding the 加载更多 holder as the title at 0 must show that title's short text again.
        juhe.onBindViewHolder(loadMore, 0);
        assertEquals(View.VISIBLE, loadMore.itemView.findViewById(R.id.tv_title_unfouce).getVisibility());
    }

    @Test
    public void homeAdaptersShowTheItemsTheyAreGiven() {
        ModuleCarFuRecyclerAdapter carFu = new ModuleCarFuRecyclerAdapter(activity);
        // The type's name is what this module tile shows in tvText.
        carFu.setItems(Collections.singletonList(new Gson().fromJson("{\"name\":\"动作片\"}", FilterEntity.TypeEntity.class)));
        assertEquals("动作片", ((TextView) bind(carFu, 0).findViewById(R.id.tvText)).getText().toString());

        JuheRecyclerAdapter sources = new JuheRecyclerAdapter(activity);
        sources.setConfigList(Collections.singletonList(new Gson().fromJson("{\"name\":\"源一\"}", VideoConfigEntity.class)));
        assertEquals("源一", ((TextView) bind(sources, 0).findViewById(R.id.tv_text)).getText().toString());

        MovieFilterRecyclerAdapter movies = new MovieFilterRecyclerAdapter(activity);
        // Default MovieInfo objects have no fields set; binding one only has to complete without
        // throwing.
        movies.setMovies(Arrays.asList(new MovieInfo(), new MovieInfo()));
        assertEquals(2, movies.getItemCount());
        bind(movies, 1);
    }
}
