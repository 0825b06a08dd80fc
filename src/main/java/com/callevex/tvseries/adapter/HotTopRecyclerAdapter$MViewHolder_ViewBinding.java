/*
 * Looks up the five views of one hot-top grid cell by id and stores them in the fields of a
 * HotTopRecyclerAdapter.MViewHolder, then sets those fields back to null when the binding is
 * released.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class HotTopRecyclerAdapter$MViewHolder_ViewBinding<T extends HotTopRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public HotTopRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the quoted field if the id is missing from
    // the item view or the view found there has a different type.
    target.ivGridCover = Utils.findRequiredViewAsType(source, R.id.ivGridCover, "field 'ivGridCover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitleUnfouce = Utils.findRequiredViewAsType(source, R.id.tv_title_unfouce, "field 'tvTitleUnfouce'", TextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.actor, "field 'tvActor'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGridCover = null;
    target.title = null;
    target.tvTitleUnfouce = null;
    target.tvActor = null;
    target.bottomView = null;

    this.target = null;
  }
}
