/*
 * Connects a MovieFilterRecyclerAdapter row holder to its views. The constructor looks up the
 * cover image, title and details panel by id in the row and stores them in the holder's fields.
 * unbind sets those fields to null and then refuses a second call.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class MovieFilterRecyclerAdapter$MViewHolder_ViewBinding<T extends MovieFilterRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public MovieFilterRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails here if the row layout lacks this id or the view is not of the given
    // type.
    target.ivGridCover = Utils.findRequiredViewAsType(source, R.id.ivGridCover, "field 'ivGridCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGridCover = null;
    target.tvTitle = null;
    target.layoutContent = null;

    this.target = null;
  }
}
