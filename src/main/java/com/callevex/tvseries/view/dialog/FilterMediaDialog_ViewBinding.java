/*
 * Holds the dialog while its four list fields are bound: the constructor fills them from the
 * inflated content view, and unbind clears them and lets go of the dialog. ButterKnife.bind in
 * BaseDialog creates it with the content view as source.
 */
package com.callevex.tvseries.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;
import com.callevex.tvseries.view.TVRecyclerView;

public class FilterMediaDialog_ViewBinding<T extends FilterMediaDialog> implements Unbinder {
  protected T target;

  public FilterMediaDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks one of these ids or the view is not a TVRecyclerView.
    target.filterTypeView = Utils.findRequiredViewAsType(source, R.id.filterTypeView, "field 'filterTypeView'", TVRecyclerView.class);
    target.filterClassifyView = Utils.findRequiredViewAsType(source, R.id.filterClassifyView, "field 'filterClassifyView'", TVRecyclerView.class);
    target.filterAreaView = Utils.findRequiredViewAsType(source, R.id.filterAreaView, "field 'filterAreaView'", TVRecyclerView.class);
    target.filterYearView = Utils.findRequiredViewAsType(source, R.id.filterYearView, "field 'filterYearView'", TVRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the dialog's list fields are null, so its methods that use them would throw.
    target.filterTypeView = null;
    target.filterClassifyView = null;
    target.filterAreaView = null;
    target.filterYearView = null;

    // Clearing target makes a later unbind reach the check above.
    this.target = null;
  }
}
