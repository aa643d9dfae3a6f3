/*
 * Turns raw device-angle readings into screen orientation constants and notifies registered
 * listeners when the device settles near a new quarter turn. The inner sensor listener maps each
 * angle to an orientation within a degree tolerance and skips readings that match the last one. It
 * dispatches only while the system auto-rotate setting is on. enable and disable start and stop
 * that listener, guarded by a flag so repeated calls do nothing.
 */
package screen.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.bytedance.common.utility.collection.WeakContainer;

import app.common.MmLogger;

public class ScreenOrientationHelper2 {

    private final Context context;

    /**
     * A missing setting reads as 0, so the result is true only when the stored value is exactly 1;
     * any exception is logged and reported as false.
     */
    public boolean isAutoRotationEnabled() {
        boolean isEnabled = false;
        try {
            int rotation =
                    Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            if (rotation == 1) {
                isEnabled = true;
            }
        } catch (Exception e) {
            MmLogger.logVerboseMasked(TAG, e.getMessage());
        }
        return isEnabled;
    }


    /**
     * If the listener failed to construct or enable throws IllegalStateException, enabled stays
     * false so a later call tries again.
     */
    public void enable() {
        if (enabled) {
            return;
        }
        try {
            if (orientationListener != null) {
                orientationListener.enable();
                enabled = true;
            }
        } catch (IllegalStateException e) {
            MmLogger.logVerboseMasked(TAG, e.getMessage());
        }
    }


    public void disable() {
        if (!enabled) {
            return;
        }
        if (orientationListener != null) {
            orientationListener.disable();
            enabled = false;
        }
    }

    private static final String TAG = "MmScreenOrientationHelper";
    private boolean enabled;
    /**
     * Tolerance in degrees on either side of each quarter turn; with 9, angles 81 to 99 all map to
     * the same orientation.
     */
    private int threshold = 9;
    private RotationEventListener orientationListener;

    public ScreenOrientationHelper2(Context context) {
        this.context = context.getApplicationContext();
        try {
            // If construction throws, the field stays null and enable and disable then change
            // nothing.
            orientationListener = new RotationEventListener(this.context);
        } catch (Exception e) {
            MmLogger.logVerboseMasked(TAG, e.getMessage());
        }
    }

    public void addListener(OrientationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OrientationListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    final WeakContainer<OrientationListener> listeners = new WeakContainer<>();

    private class RotationEventListener extends OrientationEventListener {
        /**
         * Starts equal to UNSPECIFIED (-1), so the first notification must come from a real
         * quarter-turn orientation.
         */
        private int lastOrientation = -1;
        private final int degreesFull = 360;
        private final int degreesQuarter = 90;
        private final int degreesHalf = 180;
        private final int degreesThreeQuarter = 270;

        // Maps a sensor angle to a screen orientation, or UNSPECIFIED when it is not near a quarter turn
        private int mapAngleToOrientation(int angle) {
            // Portrait wraps around zero: angle 355 gives 360 - 355 = 5, which is within 9.
            if (angle <= threshold || degreesFull - angle <= threshold) {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            if (Math.abs(angle - degreesQuarter) <= threshold) {
                // Example: angle 95 gives |95 - 90| = 5, so it maps to reverse landscape, while
                // angles near 270 map to landscape.
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
            if (Math.abs(angle - degreesHalf) <= threshold) {
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
            if (Math.abs(angle - degreesThreeQuarter) <= threshold) {
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }

        @Override
        public void onOrientationChanged(int angle) {
            // Drops ORIENTATION_UNKNOWN (-1) and any value outside 0 to 359.
            if (angle < 0 || angle >= degreesFull) {
                return;
            }
            int orientation = mapAngleToOrientation(angle);
            if (lastOrientation == orientation) {
                return;
            }
            // Angles between zones, such as 45, give UNSPECIFIED, which leaves lastOrientation
            // unchanged and notifies nobody.
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                lastOrientation = orientation;
                // lastOrientation is updated even while auto-rotate is off, so switching it on
                // later notifies nothing until the orientation changes again.
                if (isAutoRotationEnabled()) {
                    for (OrientationListener listener : listeners) {
                        listener.onRotation(orientation);
                    }
                }
            }
        }

        RotationEventListener(final Context context) {
            super(context);
        }
    }

}
