package app.monitor7

import android.app.Dialog

/** Puts the global watermark on a dialog. */
interface WatermarkAttacher {
    /**
     * The implementation decorates the given dialog in place and returns nothing.
     */
    fun attachGlobalWatermark(dialog: Dialog)
}
