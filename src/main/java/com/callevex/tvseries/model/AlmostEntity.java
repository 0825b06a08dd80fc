package com.callevex.tvseries.model;

/**
 * The cards of the home screen's hot rows (fun, movies, series, top list).
 */
public class AlmostEntity {

    public static class ItemEntity {
        String name;
        String image;
        String actor;
        String state;
        String score;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getActor() {
            return actor;
        }

        public String getState() {
            return state;
        }

        public String getScore() {
            return score;
        }
    }

    public static class FunEntity extends ItemEntity {
    }

    public static class MovieEntity extends ItemEntity {
    }

    public static class TeleplayEntity extends ItemEntity {
    }

    public static class TopEntity extends ItemEntity {
    }
}
