package com.callevex.tvseries.model;

/**
 * The cards of the home screen's modules: banner entries and series entries.
 */
public class ModuleTMEntity {

    public static class BannerEntity {
        String name;
        String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public static class SeriesEntity {

        public static class ListEntity {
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
    }
}
