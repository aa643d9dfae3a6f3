/*
 * Exposes a nullable Surface and accepts a listener for the surface's creation and destruction.
 */
package render

import android.view.Surface

interface SurfaceHost {
    fun getSurface(): Surface?
    fun setSurfaceListener(listener: SurfaceListener?)

    interface SurfaceListener {
        fun onSurfaceCreated(host: SurfaceHost)
        fun onSurfaceDestroyed(host: SurfaceHost)
    }
}
