/*
 * Binds DetailsMenuListAdapter.ViewHolder's tvItem field to the R.id.tvItem view found in source,
 * and unbind clears it again; calling unbind on an already cleared binding throws
 * IllegalStateException.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class DetailsMenuListAdapter$ViewHolder_ViewBinding<T extends DetailsMenuListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public DetailsMenuListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // is of another type.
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
