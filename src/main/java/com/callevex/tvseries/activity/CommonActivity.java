/*
 * Gives subclasses a fixed startup order: layout, ButterKnife binding, then initData, so initData
 * can already use bound views. It also shares a Handler and one reusable progress dialog, and both
 * are cleaned up in onDestroy.
 */
package com.callevex.tvseries.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout from getLayoutId, binds its views, then runs initData.
 */
public abstract class CommonActivity extends Activity {
    protected Context context;
    protected Handler handler = new Handler();
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        unbinder = ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    public void showProgressDialog(String msg) {
        // Created on first use and then reused, so repeated calls only change the message of one
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        // Passing null drops every pending callback and message, so none runs after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }
}
