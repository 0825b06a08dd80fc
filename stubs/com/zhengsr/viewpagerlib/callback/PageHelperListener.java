// Stand-in for the outside banner library com.zhengsr.viewpagerlib, which is not served.
// PageHelperListener binds one banner page: the banner calls getItemView(view, item) with the
// page's inflated view and the item it shows.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener {
    void getItemView(View v, Object o);
}
