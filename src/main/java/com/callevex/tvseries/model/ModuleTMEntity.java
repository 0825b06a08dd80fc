package com.callevex.tvseries.model;

/**
 * The cards of the home screen's modules: banner entries and series entries.
 */
public class ModuleTMEntity {

    public static class BannerEntity extends MediaInfoEntity {
    }

    public static class SeriesEntity {

        public static class ListEntity extends MediaInfoEntity {
        }
    }
}
