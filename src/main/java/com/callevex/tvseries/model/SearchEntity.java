package com.callevex.tvseries.model;

/**
 * One search result. source and url are what the details request takes.
 */
public class SearchEntity {
    String name;
    String image;
    String source;
    String url;
    String actor;
    String score;
    String state;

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
}
