/*
 * Declares how a player receives an output Surface, which may be null.
 */
package video.engine.player

import android.view.Surface

interface SurfaceReceiver {
    fun setSurface(surface: Surface?)
}
