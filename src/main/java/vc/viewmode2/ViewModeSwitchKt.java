/*
 * Fills in defaults for a call to setViewMode with optional arguments. Bits 2, 4 and 8 of the mask
 * i each reset one of the three flags to false, and a non-null obj throws instead.
 */
package vc.viewmode2;

import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

public final class ViewModeSwitchKt {
    static {
        // Touches the companion so that ViewModeModel is initialized
        ViewModeModel.Companion companion = ViewModeModel.Companion;
    }

    public static /* synthetic */ void switchViewMode$default(ViewModeModel viewModeModel, ViewModeControl.ViewMode viewMode, boolean z, boolean z2, boolean z3, int i, Object obj) {
        if (obj == null) {
            // For example, i = 6 sets bits 2 and 4, so z and z2 become false while z3 keeps the
            // value passed in.
            if ((i & 2) != 0) {
                z = false;
            }
            if ((i & 4) != 0) {
                z2 = false;
            }
            if ((i & 8) != 0) {
                z3 = false;
            }
            viewModeModel.setViewMode(viewMode, z, z2, z3);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: switchViewMode");
    }
}
