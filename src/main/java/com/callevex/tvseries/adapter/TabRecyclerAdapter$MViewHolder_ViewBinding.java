/*
 * Connects a TabRecyclerAdapter row holder to its single tab TextView. The constructor finds the
 * view by id, and unbind clears it and blocks a second unbind.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class TabRecyclerAdapter$MViewHolder_ViewBinding<T extends TabRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public TabRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tvTab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTab = null;

    this.target = null;
  }
}
