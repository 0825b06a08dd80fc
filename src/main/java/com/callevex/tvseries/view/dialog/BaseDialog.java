package com.callevex.tvseries.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Dialog whose content is inflated from layoutId with the styleId theme. The views are bound
 * with ButterKnife in the constructor, so a subclass can use its bound fields right after super().
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context, int layoutId, int styleId) {
        super(context, styleId);
        this.context = context;
        View contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }
}
