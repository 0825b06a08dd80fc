package com.callevex.tvseries.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A focusable frame that zooms up while it has focus and back to normal size when it loses it.
 * An item marked as the right edge of its row grows from its right side, and one marked as the
 * left edge from its left side, so the zoomed item stays inside the row. Other items grow from
 * their centre.
 */
public class SimpleZoomView extends FrameLayout {

    private static final float ZOOM_SCALE = 1.1f;
    private static final long ZOOM_DURATION = 150;

    private boolean rightEdge;
    private boolean leftEdge;

    public SimpleZoomView(Context context) {
        this(context, null);
    }

    public SimpleZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setRightEdge() {
        rightEdge = true;
    }

    public void clearRightEdge() {
        rightEdge = false;
    }

    public void setLeftEdge() {
        leftEdge = true;
    }

    public void clearLeftEdge() {
        leftEdge = false;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // An item that is both edges (a row of one) has no side to grow from and uses the centre.
            if (rightEdge && !leftEdge) {
                setPivotX(getWidth());
            } else if (leftEdge && !rightEdge) {
                setPivotX(0);
            } else {
                setPivotX(getWidth() / 2f);
            }
            setPivotY(getHeight() / 2f);
            animate().scaleX(ZOOM_SCALE).scaleY(ZOOM_SCALE).setDuration(ZOOM_DURATION).start();
        } else {
            animate().scaleX(1f).scaleY(1f).setDuration(ZOOM_DURATION).start();
        }
    }
}
