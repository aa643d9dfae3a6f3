/*
 * The default method does nothing, so implementers override it only when they react to the new
 * configuration.
 */
package com.ss.android.vc.meeting.module.orientation;

import android.content.res.Configuration;

/** A meeting view that follows the screen's orientation: told of each configuration change. */
public interface OrientationListener {
    default void onConfigurationChanged(Configuration newConfig) {
    }
}
