/*
 * Looks up the tv_filter text view under a FilterTypeRecyclerAdapter row and stores it in that
 * row's holder, then nulls it again on unbind. ButterKnife.bind in the holder's constructor finds
 * this class through its name.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class FilterTypeRecyclerAdapter$MViewHolder_ViewBinding<T extends FilterTypeRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public FilterTypeRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error naming the quoted
    // field. Writing the package-private field directly needs this class in the holder's package.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, 
        "field 'tvFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFilter = null;

    this.target = null;
  }
}
