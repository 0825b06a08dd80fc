package com.callevex.tvseries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;
import com.callevex.tvseries.view.TVRecyclerView;

/**
 * Binds the details views and the season and play lists to the activity; unbind releases them.
 */
public class MediaDetailsActivity_ViewBinding<T extends MediaDetailsActivity> implements Unbinder {
    protected T target;

    public MediaDetailsActivity_ViewBinding(T target, View paramView) {
        this.target = target;
        target.ivCover = (ImageView) Utils.findRequiredViewAsType(paramView, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvName = (TextView) Utils.findRequiredViewAsType(paramView, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvActor = (TextView) Utils.findRequiredViewAsType(paramView, R.id.tv_actor, "field 'tvActor'", TextView.class);
        target.tvIntro = (TextView) Utils.findRequiredViewAsType(paramView, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.rvSeason = (TVRecyclerView) Utils.findRequiredViewAsType(paramView, R.id.rv_season, "field 'rvSeason'", TVRecyclerView.class);
        target.rvPlay = (TVRecyclerView) Utils.findRequiredViewAsType(paramView, R.id.rv_play, "field 'rvPlay'", TVRecyclerView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null)
            throw new IllegalStateException("Bindings already cleared.");
        t.ivCover = null;
        t.tvName = null;
        t.tvActor = null;
        t.tvIntro = null;
        t.rvSeason = null;
        t.rvPlay = null;
        this.target = null;
    }
}
