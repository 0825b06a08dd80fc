/*
 * A SimpleZoomView whose click handler is empty, so clicks routed to it do nothing.
 */
package com.callevex.tvseries.view;

import android.content.Context;
import android.view.View;

public class ADView extends SimpleZoomView implements View.OnClickListener {
    public ADView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {

    }
}
