/*
 * Links the dialog's two list fields to views in a given view hierarchy, found by id, and clears
 * both links on unbind.
 */
package com.callevex.tvseries.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;
import com.callevex.tvseries.view.TVRecyclerView;

public class FilterMovieDialog_ViewBinding<T extends FilterMovieDialog> implements Unbinder {
  protected T target;

  public FilterMovieDialog_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong class, this throws an exception that names
    // the field.
    target.filterTypeView = Utils.findRequiredViewAsType(source, R.id.filterTypeView, "field 'filterTypeView'", TVRecyclerView.class);
    target.filterClassifyView = Utils.findRequiredViewAsType(source, R.id.filterClassifyView, "field 'filterClassifyView'", TVRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once, because the target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.filterTypeView = null;
    target.filterClassifyView = null;

    this.target = null;
  }
}
