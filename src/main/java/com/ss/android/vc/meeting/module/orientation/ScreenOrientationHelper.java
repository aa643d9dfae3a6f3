/*
 * Holds only the Priority enum, whose declaration order gives the ranking: compareTo puts HIGH
 * above NORMAL and NORMAL above LOW.
 */
package com.ss.android.vc.meeting.module.orientation;

/** The meeting screen's orientation requests. */
public class ScreenOrientationHelper {
    /** How a request to lock or set the orientation ranks against the others: the highest wins. */
    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }
}
