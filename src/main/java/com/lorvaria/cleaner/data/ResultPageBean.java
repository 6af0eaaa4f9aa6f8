/*
 * A single route string with a getter and a setter; path stays null until it is set.
 */
package com.lorvaria.cleaner.data;

/** A result-page entry the H5 page hands to the bridge's arouterJump: the route of the page to open. */
public class ResultPageBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
