package com.callevex.tvseries.model;

/**
 * The cards of the home screen's hot rows (fun, movies, series, top list).
 */
public class AlmostEntity {

    public static class FunEntity extends MediaInfoEntity {
    }

    public static class MovieEntity extends MediaInfoEntity {
    }

    public static class TeleplayEntity extends MediaInfoEntity {
    }

    public static class TopEntity extends MediaInfoEntity {
    }
}
