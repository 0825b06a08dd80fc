package com.callevex.tvseries.model;

/**
 * App settings. searchCount is the page size of a search request.
 */
public class AppConfig {
    int searchCount = 12;

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }
}
