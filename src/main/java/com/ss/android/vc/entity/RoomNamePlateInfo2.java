/*
 * Holds a user and the plate's text in final fields that the constructor sets once, and compares
 * two plates without failing on null.
 */
package com.ss.android.vc.entity;

import java.util.Objects;

/** A webinar participant's name plate: the user it belongs to and the text it shows. */
public class RoomNamePlateInfo2 {
    private final DravinixUser user;
    private final String namePlate;

    public RoomNamePlateInfo2(DravinixUser user, String namePlate) {
        this.user = user;
        this.namePlate = namePlate;
    }

    public DravinixUser getUser() { return user; }

    public String getNamePlate() { return namePlate; }

    /** Whether two plates show the same user and text (two missing plates are the same). */
    public static boolean isSameNamePlate(RoomNamePlateInfo2 a, RoomNamePlateInfo2 b) {
        // A null plate against a real plate gives false; a == b is true only when both are null.
        if (a == null || b == null) {
            return a == b;
        }
        // Both parts use Objects.equals, so a null user or text matches only a null, and users are
        // compared by their own equals.
        return Objects.equals(a.user, b.user) && Objects.equals(a.namePlate, b.namePlate);
    }
}
