/*
 * Immutable holder for one saved photo: its file path, a display date string and its file name,
 * all set once in the constructor.
 */
package com.brariria.mirror.bean;

public class PhotoBean {
    private final String path;
    private final String date;
    private final String name;

    public PhotoBean(String path, String date, String name) {
        this.path = path;
        this.date = date;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }
}
