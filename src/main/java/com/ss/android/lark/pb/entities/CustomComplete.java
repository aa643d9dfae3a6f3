/*
 * Carries only an Android action; both classes are fixed after construction and Serializable, and
 * the constructors pass nulls through unchecked.
 */
package com.ss.android.lark.pb.entities;

import java.io.Serializable;
import java.util.Map;

/** A task's custom completion as the server sends it: what completing it does instead, per platform. */
public final class CustomComplete implements Serializable {
    public final Action android;

    public CustomComplete(Action android) {
        this.android = android;
    }

    /** The link a completion opens, and the tip it shows (by language key, e.g. "en_us"). */
    public static final class Action implements Serializable {
        public final String mhref;
        /**
         * Serializing fails with NotSerializableException if this map's own class is not
         * Serializable; a null map serializes without error.
         */
        public final Map<String, String> mtip;

        public Action(String mhref, Map<String, String> mtip) {
            this.mhref = mhref;
            this.mtip = mtip;
        }
    }
}
