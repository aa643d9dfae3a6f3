/*
 * Holds two strings set once in the constructor and never changed. LocationContent keeps one
 * beside its coordinates and map picture.
 */
package com.ss.android.lark.chat.entity.location;

/** A place as a location message names it: its name and its address line. */
public class LocationDescription {
    private final String name;
    private final String description;

    public LocationDescription(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
