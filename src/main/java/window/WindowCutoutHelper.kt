/*
 * Lets a window's content lay out into display cutouts along the short screen edges, on Android P
 * and later.
 */
package window

import android.os.Build
import android.view.Window
import android.view.WindowManager

object WindowCutoutHelper {
    fun setShortEdgesCutoutMode(window: Window) {
        // On API levels below 28 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
