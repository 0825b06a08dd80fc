package com.callevex.tvseries.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view used as a search bar: it can take D-pad focus and be clicked (with the OK key too).
 */
public class BarTextView extends TextView {

    public BarTextView(Context context) {
        this(context, null);
    }

    public BarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
    }
}
