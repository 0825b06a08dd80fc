// Stand-in for the outside banner library com.zhengsr.viewpagerlib, which is not served.
// PageBean is the banner's page data: it holds the list of items, one page per item. It is built
// with its Builder: new PageBean.Builder<>().setDataObjects(list).builder().
package com.zhengsr.viewpagerlib.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageBean {

    private final List<Object> datas;

    private PageBean(List<?> datas) {
        this.datas = datas == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Object>(datas));
    }

    /** The items, in page order; never null. */
    public List<Object> getDatas() {
        return datas;
    }

    /** Builder: setDataObjects(list) sets the items, builder() builds the page data. */
    public static class Builder<T> {
        private List<? extends T> datas;

        public Builder<T> setDataObjects(List<? extends T> datas) {
            this.datas = datas;
            return this;
        }

        public PageBean builder() {
            return new PageBean(datas);
        }
    }
}
