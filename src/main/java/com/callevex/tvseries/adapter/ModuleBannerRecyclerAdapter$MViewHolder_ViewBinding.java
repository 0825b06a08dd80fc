/*
 * Looks up the cover and name views of one banner cell by id and stores them in the fields of a
 * ModuleBannerRecyclerAdapter.MViewHolder. Unbinding sets both fields back to null.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class ModuleBannerRecyclerAdapter$MViewHolder_ViewBinding<T extends ModuleBannerRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public ModuleBannerRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGridCover = Utils.findRequiredViewAsType(source, R.id.ivGridCover, "field 'ivGridCover'", ImageView.class);
    // Fails with an exception that names the field if the id is missing or the view has the wrong
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGridCover = null;
    target.tvName = null;

    this.target = null;
  }
}
