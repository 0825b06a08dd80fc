// Stand-in for the outside banner library com.zhengsr.viewpagerlib, which is not served.
// a_2 is the banner's page data: it holds the list of items, one page per item. It is built with
// its builder a_3: new a_2.a_3<>().a(list).a().
package com.zhengsr.viewpagerlib.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

    private final List<Object> list;

    private a_2(List<?> list) {
        this.list = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Object>(list));
    }

    /** The items, in page order; never null. */
    public List<Object> a() {
        return list;
    }

    /** Builder: a(list) sets the items, a() builds the page data. */
    public static class a_3<T> {
        private List<? extends T> list;

        public a_3<T> a(List<? extends T> list) {
            this.list = list;
            return this;
        }

        public a_2 a() {
            return new a_2(list);
        }
    }
}
