package com.callevex.tvseries.model;

import java.io.Serializable;
import java.util.List;

/**
 * The details of one title (the data of /media/details): its play items and, for a series with
 * several seasons, the season list. Each season has its own details path.
 */
public class MediaDeatilsEntity implements Serializable {
    String name;
    String image;
    String actor;
    String intro;
    List<PlayEntity> plays;
    /**
     * Always sent; its list is empty for a title without seasons.
     */
    SeasonEntity season;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getActor() {
        return actor;
    }

    public String getIntro() {
        return intro;
    }

    public List<PlayEntity> getPlays() {
        return plays;
    }

    public SeasonEntity getSeason() {
        return season;
    }

    /**
     * One play item; url is what the play request takes.
     */
    public static class PlayEntity implements Serializable {
        String name;
        String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class SeasonEntity implements Serializable {
        List<SeasonListEntity> list;

        public List<SeasonListEntity> getList() {
            return list;
        }

        /**
         * One season: its number (1-based) and the details path of that season.
         */
        public static class SeasonListEntity implements Serializable {
            int seasonNo;
            String url;

            public int getSeasonNo() {
                return seasonNo;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
