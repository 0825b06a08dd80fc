/*
 * Binds the activity's mWebview field to the platform WebView with id mWebview on construction,
 * and nulls it on unbind.
 */
package com.callevex.tvseries.test;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevex.tvseries.R;

public class WebVIPActivity_ViewBinding<T extends WebVIPActivity> implements Unbinder {

    protected T target;

    public WebVIPActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.mWebview, "field 'mWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mWebview = null;

        this.target = null;
    }
}
