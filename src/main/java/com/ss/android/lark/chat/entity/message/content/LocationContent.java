/*
 * Holds a location message's data, all set once by the constructor and only read after. Latitude
 * and longitude are kept as the doubles passed in, with no range check. The place's name and
 * address come from its LocationDescription.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.chat.entity.location.LocationDescription;
import com.ss.android.lark.image.entity.BaseImageSet;

/** A location message's content: the place, where it is, and the map picture's sizes. */
public class LocationContent {
    private final LocationDescription locationDescription;
    private final double latitude;
    private final double longitude;
    private final BaseImageSet image;

    /**
     * Takes latitude before longitude, so passing them in the wrong order silently moves the
     * point.
     */
    public LocationContent(LocationDescription locationDescription, double latitude, double longitude, BaseImageSet image) {
        this.locationDescription = locationDescription;
        this.latitude = latitude;
        this.longitude = longitude;
        this.image = image;
    }

    public LocationDescription getLocationDescription() {
        return locationDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The map picture; null when the message has none. */
    public BaseImageSet getImage() {
        return image;
    }
}
