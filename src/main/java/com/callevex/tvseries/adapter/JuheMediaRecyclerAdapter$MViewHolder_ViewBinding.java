/*
 * Looks up the seven views of one media grid cell by id and stores them in the fields of a
 * JuheMediaRecyclerAdapter.MViewHolder. These are the cover, score, state, both titles, the actor
 * line and the content panel. Unbinding sets the fields back to null.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class JuheMediaRecyclerAdapter$MViewHolder_ViewBinding<T extends JuheMediaRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  /**
   * Called for each holder by ButterKnife.bind in the holder's constructor. A missing id, or a
   * view of the wrong type, fails here with an exception that names the field.
   */
  public JuheMediaRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGridCover = Utils.findRequiredViewAsType(source, R.id.ivGridCover, "field 'ivGridCover'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleUnfouce = Utils.findRequiredViewAsType(source, R.id.tv_title_unfouce, "field 'tvTitleUnfouce'", TextView.class);
    target.tvActor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tvActor'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGridCover = null;
    target.tvScore = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvTitleUnfouce = null;
    target.tvActor = null;
    // After these assignments the holder no longer refers to any of its views.
    target.layoutContent = null;

    this.target = null;
  }
}
