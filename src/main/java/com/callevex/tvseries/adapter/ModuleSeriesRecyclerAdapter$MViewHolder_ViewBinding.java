/*
 * Looks up the seven views of a ModuleSeriesRecyclerAdapter item holder by resource id and stores
 * them in the holder's fields, then sets them to null in unbind. The constructor fills every field
 * from the item view. Unbind drops the target as well, so a second call throws.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class ModuleSeriesRecyclerAdapter$MViewHolder_ViewBinding<T extends ModuleSeriesRecyclerAdapter.MViewHolder> implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind, and that is what the guard in unbind
     * checks.
     */
    protected T target;

    public ModuleSeriesRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the quoted field if the id is missing from
        // the item view or the view has the wrong type.
        target.ivGridCover = Utils.findRequiredViewAsType(source, R.id.ivGridCover, "field 'ivGridCover'", ImageView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleUnfouce = Utils.findRequiredViewAsType(source, R.id.tv_title_unfouce, "field 'tvTitleUnfouce'", TextView.class);
        target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind is allowed only once; after the first call the target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGridCover = null;
        target.tvScore = null;
        target.tvState = null;
        target.tvTitle = null;
        target.tvTitleUnfouce = null;
        target.tvActor = null;
        target.layoutContent = null;

        // Once the target is cleared, any later unbind call hits the guard above.
        this.target = null;
    }
}
