/*
 * Serializable holder of one place with a title, a latitude and longitude pair, a radius and two
 * int values, type and time; it only stores what its setters receive.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

/**
 * A place handed to the find-house screens: its name, position, search radius and, for commute
 * search, the travel type and time.
 */
public class LocationIntentBean implements Serializable {
    private String title;
    private double latitude;
    private double longitude;
    /**
     * Radius has no unit fixed here; like the coordinates, it is 0.0 when never set.
     */
    private double radius;
    /**
     * type and time start at 0, so a bean built without them looks like type 0 with time 0.
     */
    private int type;
    private int time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
