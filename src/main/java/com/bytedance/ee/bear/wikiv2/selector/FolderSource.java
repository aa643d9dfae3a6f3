/*
 * Integer codes for where the target folder was chosen, and the location names sent for them.
 */
package com.bytedance.ee.bear.wikiv2.selector;

/**
 * Where in the folder picker the target folder was chosen, as the report names it.
 */
public final class FolderSource {
    public static final int DEFAULT = 0;
    public static final int RECENT = 1;
    public static final int SEARCH = 2;
    /** The root of the user's own space. */
    public static final int MY_SPACE = 4;

    private FolderSource() {
    }

    /**
     * Any value not listed, DEFAULT included, reports "default_location".
     */
    public static String getTargetLocation(int source) {
        switch (source) {
            case RECENT:
                return "recent_location";
            case SEARCH:
                return "search_location";
            case MY_SPACE:
                return "my_space";
            default:
                return "default_location";
        }
    }
}
