/*
 * Looks up the image and text views of one source cell by id and stores them in the fields of a
 * JuheRecyclerAdapter.MViewHolder. Unbinding sets both fields back to null.
 */
package com.callevex.tvseries.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class JuheRecyclerAdapter$MViewHolder_ViewBinding<T extends JuheRecyclerAdapter.MViewHolder> implements Unbinder {
  protected T target;

  public JuheRecyclerAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception that names the field if the id is missing or the view has the wrong
    // type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvText = null;

    this.target = null;
  }
}
