// Stand-in for the video engine SDK (com.ss.ttvideoengine): the video resolutions a stream may be played at.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine, Standard, High, SuperHigh, ExtremelyHigh, FourK, HDR, Auto;

    /** The resolution's name for a stream of [type] (video or audio: the same name here). */
    public String toString(int type) {
        return name();
    }
}
