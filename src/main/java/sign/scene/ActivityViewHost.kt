/*
 * Exposes the hosting activity, its container view, scene enter and exit callbacks, and
 * back-button enabling.
 */
package sign.scene

import android.app.Activity
import android.view.ViewGroup

interface ActivityViewHost {
    val activity: Activity
    val containerView: ViewGroup
    fun onEnterScene()
    fun onExitScene()
    fun setBackEnabled(enabled: Boolean)
}
