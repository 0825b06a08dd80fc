package com.callevex.tvseries.model;

/**
 * The item of MovieFilterRecyclerAdapter, which binds nothing from it yet.
 */
public class MovieInfo {
}
