/*
 * Looks up the single text view of a type cell by id, stores it in
 * ModuleCarFuRecyclerAdapter.MViewHolder.tvText, and sets it back to null on unbind.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class ModuleCarFuRecyclerAdapter$MViewHolder_ViewBinding<T extends ModuleCarFuRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public ModuleCarFuRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception that names the field if tvText is missing or is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;

    this.target = null;
  }
}
