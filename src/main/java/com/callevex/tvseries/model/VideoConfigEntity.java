package com.callevex.tvseries.model;

/**
 * One video source card of the home screen: its name and logo.
 */
public class VideoConfigEntity {
    String name;
    String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
