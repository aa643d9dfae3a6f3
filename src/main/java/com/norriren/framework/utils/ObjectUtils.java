/*
 * Builds a log label from the runtime class name and the identity hash, ignoring any overridden
 * toString or hashCode.
 */
package com.norriren.framework.utils;

/** Object helpers for logs. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** The class name and identity hash of an object, as Object.toString would give them; "null" for none. */
    public static String toIdentityString(Object object) {
        if (object == null) {
            return "null";
        }
        // The hash is written in hex, so an identity hash of 255 appears as @ff.
        return object.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(object));
    }
}
