// Stand-in for the outside banner library com.zhengsr.viewpagerlib, which is not served.
// a_2 binds one banner page: the banner calls a(view, item) with the page's inflated view and the
// item it shows.
package com.zhengsr.viewpagerlib.b;

import android.view.View;

public interface a_2 {
    void a(View v, Object o);
}
