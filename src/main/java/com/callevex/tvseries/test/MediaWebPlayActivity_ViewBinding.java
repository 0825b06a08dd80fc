/*
 * Binds the activity's nswebview field to the X5WebView with id nswebview when constructed, using
 * ButterKnife's required-view lookup, which fails if the view is absent. The field is cleared on
 * unbind.
 */
package com.callevex.tvseries.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;
import com.callevex.tvseries.view.X5WebView;

public class MediaWebPlayActivity_ViewBinding<T extends MediaWebPlayActivity> implements Unbinder {

    protected T target;

    public MediaWebPlayActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.nswebview = Utils.findRequiredViewAsType(source, R.id.nswebview, "field 'nswebview'", X5WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nswebview = null;
        this.target = null;
    }
}
