package com.callevex.tvseries.model;

/**
 * One search result. source and url are what the details request takes.
 */
public class SearchEntity extends MediaInfoEntity {
}
