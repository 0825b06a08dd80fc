package com.lib.util;

import android.widget.Toast;

import com.lib.net.NSRequestManager;

public class ToastUtil {

    /**
     * Shows msg with the context that NSRequestManager.init was given.
     */
    public static void show(String msg) {
        Toast.makeText(NSRequestManager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
