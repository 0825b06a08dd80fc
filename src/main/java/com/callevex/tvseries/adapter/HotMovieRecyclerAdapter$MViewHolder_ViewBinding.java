/*
 * Looks up each @BindView view of a HotMovieRecyclerAdapter card holder by id under source and
 * stores it in that holder. On unbind it nulls all of them and drops the holder. ButterKnife.bind
 * in the holder's constructor finds this class through its name.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class HotMovieRecyclerAdapter$MViewHolder_ViewBinding<T extends HotMovieRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public HotMovieRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an error naming the quoted
    // field. Writing the package-private fields directly needs this class in the holder's package.
    target.ivGridCover = Utils.findRequiredViewAsType(source, R.id.ivGridCover, "field 'ivGridCover'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
    target.tvTitleUnfouce = Utils.findRequiredViewAsType(source, R.id.tv_title_unfouce, "field 'tvTitleUnfouce'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGridCover = null;
    target.tvScore = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvActor = null;
    target.tvTitleUnfouce = null;
    target.layoutContent = null;

    this.target = null;
  }
}
