/*
 * Sets DetailsPlayListAdapter.ViewHolder's tvItem from the item view when built and clears it in
 * unbind; a further unbind then throws IllegalStateException.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

/**
 * Binds the play item's name. The item layout must contain a TextView with id tvItem.
 */
public class DetailsPlayListAdapter$ViewHolder_ViewBinding<T extends DetailsPlayListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public DetailsPlayListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the item view has no TextView with this id, so renaming it in the item layout
        // breaks every play item.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvItem = null;

        this.target = null;
    }
}
