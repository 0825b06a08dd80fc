package com.callevex.tvseries.model;

/**
 * One title in a list. source and url are what the details request takes.
 */
public class MediaInfoEntity {
    String name;
    String image;
    String source;
    String url;
    String actor;
    String score;
    String state;
    /**
     * Sent as the Referer header when the image is loaded; null when the image needs none.
     */
    String referer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public String getActor() {
        return actor;
    }

    public String getScore() {
        return score;
    }

    public String getState() {
        return state;
    }

    public String getReferer() {
        return referer;
    }
}
