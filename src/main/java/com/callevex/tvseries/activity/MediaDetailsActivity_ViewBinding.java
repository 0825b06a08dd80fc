/*
 * Fills MediaDetailsActivity's six view fields from the given view tree in the constructor and
 * nulls them again in unbind. Each ButterKnife lookup throws if the id is missing or the view has
 * another type, and the message names the field. A second unbind throws IllegalStateException.
 */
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
    /**
     * Set to null at the end of unbind; the null check at the top of unbind uses this to detect a
     * repeated call.
     */
    protected T target;

    public MediaDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.rvSeason = Utils.findRequiredViewAsType(source, R.id.rv_season, "field 'rvSeason'", TVRecyclerView.class);
        target.rvPlay = Utils.findRequiredViewAsType(source, R.id.rv_play, "field 'rvPlay'", TVRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.ivCover = null;
        target.tvName = null;
        target.tvActor = null;
        target.tvIntro = null;
        target.rvSeason = null;
        target.rvPlay = null;
        this.target = null;
    }
}
