/*
 * Looks up five views of a ModuleThreeRecyclerAdapter item holder by resource id: cover, title,
 * short title, actor and a bottom block. It stores them in the holder's fields and sets them to
 * null in unbind. Unbind also drops the target, so it can run only once.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class ModuleThreeRecyclerAdapter$MViewHolder_ViewBinding<T extends ModuleThreeRecyclerAdapter.MViewHolder> implements Unbinder {
    /**
     * Holder being filled; null after unbind.
     */
    protected T target;

    public ModuleThreeRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivGridCover = Utils.findRequiredViewAsType(source, R.id.ivGridCover, "field 'ivGridCover'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvTitleUnfouce = Utils.findRequiredViewAsType(source, R.id.tv_title_unfouce, "field 'tvTitleUnfouce'", TextView.class);
        // The field tvActor is looked up by the id actor, not tv_actor.
        target.tvActor = Utils.findRequiredViewAsType(source, R.id.actor, "field 'tvActor'", TextView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGridCover = null;
        target.title = null;
        target.tvTitleUnfouce = null;
        target.tvActor = null;
        target.bottomView = null;

        this.target = null;
    }
}
