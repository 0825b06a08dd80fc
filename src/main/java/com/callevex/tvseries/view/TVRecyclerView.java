package com.callevex.tvseries.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * RecyclerView for D-pad use. Each item view is made focusable and clickable when it is attached.
 * A click, or the OK/DPAD_CENTER/ENTER key on the focused item, goes to the OnItemClickListener.
 * Focus moving onto an item reports onItemSelected, and focus leaving it (to another item or out
 * of the list) reports onItemUnselected.
 */
public class TVRecyclerView extends RecyclerView {

    private OnItemClickListener onItemClickListener;
    private OnItemStateChangeListener onItemStateChangeListener;

    /** Item size in px applied to every attached item; 0 keeps the layout's own size. */
    private int itemWidth, itemHeight;
    /** The item that holds focus, or null when focus is outside the list. */
    private View selectedItem;
    /** Position waiting for a layout before it can be focused, or NO_POSITION. */
    private int pendingSelect = NO_POSITION;

    private final OnClickListener itemClicker = new OnClickListener() {
        @Override
        public void onClick(View v) {
            performItemClick(v);
        }
    };

    private final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // findContainingItemView is null when the new focus is not inside this list.
            updateSelectedItem(newFocus == null ? null : findContainingItemView(newFocus));
        }
    };

    public TVRecyclerView(Context context) {
        this(context, null);
    }

    public TVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener listener) {
        this.onItemStateChangeListener = listener;
    }

    /**
     * Gives every item the width and height in px. A value of 0 or less leaves that dimension as
     * the item layout sets it.
     */
    public void setItemSize(int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
        for (int i = 0; i < getChildCount(); i++) {
            applyItemSize(getChildAt(i));
        }
        requestLayout();
    }

    /**
     * Scrolls to the item at position and gives it focus. When the item has no view yet (for
     * example right after the adapter changed), the focus is given after the next layout.
     */
    public void setDefaultSelect(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            pendingSelect = NO_POSITION;
            holder.itemView.requestFocus();
            return;
        }
        pendingSelect = position;
        scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingSelect != NO_POSITION) {
            ViewHolder holder = findViewHolderForAdapterPosition(pendingSelect);
            if (holder != null) {
                pendingSelect = NO_POSITION;
                holder.itemView.requestFocus();
            }
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.setFocusable(true);
        child.setOnClickListener(itemClicker);
        applyItemSize(child);
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        if (child == selectedItem) {
            selectedItem = null;
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        updateSelectedItem(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * The OK keys click the item that holds focus. Both the down and the up event are consumed,
     * and the click happens on the up event, once per press.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            View item = getFocusedChild();
            if (item != null) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    performItemClick(item);
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void performItemClick(View item) {
        int position = getChildAdapterPosition(item);
        if (onItemClickListener != null && position != NO_POSITION) {
            onItemClickListener.onItemClick(this, item, position);
        }
    }

    private void updateSelectedItem(View item) {
        if (item == selectedItem) return;
        View previous = selectedItem;
        selectedItem = item;
        if (onItemStateChangeListener == null) return;
        if (previous != null) {
            onItemStateChangeListener.onItemUnselected(this, previous, getChildAdapterPosition(previous));
        }
        if (item != null) {
            onItemStateChangeListener.onItemSelected(this, item, getChildAdapterPosition(item));
        }
    }

    private void applyItemSize(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) return;
        if (itemWidth > 0) params.width = itemWidth;
        if (itemHeight > 0) params.height = itemHeight;
    }

    public interface OnItemClickListener {
        void onItemClick(TVRecyclerView parent, View itemView, int position);
    }

    public interface OnItemStateChangeListener {
        void onItemSelected(TVRecyclerView parent, View itemView, int position);

        void onItemUnselected(TVRecyclerView parent, View itemView, int position);
    }
}
