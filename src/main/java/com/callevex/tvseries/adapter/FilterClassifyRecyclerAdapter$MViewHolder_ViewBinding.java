/*
 * Binds the tvFilter field of FilterClassifyRecyclerAdapter.MViewHolder to the item's
 * R.id.tv_filter view, and unbind clears it again, throwing IllegalStateException if the binding
 * was already cleared.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class FilterClassifyRecyclerAdapter$MViewHolder_ViewBinding<T extends FilterClassifyRecyclerAdapter.MViewHolder>
        implements Unbinder {
    protected T target;

    public FilterClassifyRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails when the item layout has no tv_filter TextView.
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFilter = null;

        this.target = null;
    }
}
