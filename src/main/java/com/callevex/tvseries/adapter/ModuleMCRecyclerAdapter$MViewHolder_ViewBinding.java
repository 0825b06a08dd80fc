/*
 * Binds the single tvText view of a ModuleMCRecyclerAdapter holder on creation and sets it to null
 * on unbind. A second unbind call throws, because the target is already gone.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class ModuleMCRecyclerAdapter$MViewHolder_ViewBinding<T extends ModuleMCRecyclerAdapter.MViewHolder> implements Unbinder {
    protected T target;

    public ModuleMCRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails if the item view has no TextView with id tvText.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvText = null;

        this.target = null;
    }
}
