/*
 * Holds one background in public mutable fields, all null until assigned, including msource, whose
 * null differs from Source.UNKNOWN.
 */
package com.ss.android.lark.pb.videochat_material;

/** A meeting's virtual background as the server sends it: its image URLs, name, kind and source. */
public class VirtualBackground {
    public String murl;
    public String mportrait_url;
    public String mname;
    public Boolean mis_video;
    public Source msource;

    /** Where a background came from, by the server's number. */
    public enum Source {
        UNKNOWN(0), SYSTEM(1), USER(2);

        private final int value;

        Source(int value) {
            this.value = value;
        }

        /**
         * Returns the server code; for these constants it equals ordinal().
         */
        public int getValue() {
            return value;
        }
    }
}
