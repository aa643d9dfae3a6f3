/*
 * Keeps one surface listener for SurfaceHost, with each set replacing the last, and leaves
 * getSurface to subclasses.
 */
package render

import android.view.Surface

abstract class BaseSurfaceRenderer : SurfaceHost {

    private var callback: SurfaceHost.SurfaceListener? = null

    open fun getCallback(): SurfaceHost.SurfaceListener? {
        return callback
    }

    override fun setSurfaceListener(listener: SurfaceHost.SurfaceListener?) {
        callback = listener
    }

    /**
     * An empty hook that subclasses may override.
     */
    open fun onSurfaceAvailable(surface: Surface) {}

}
