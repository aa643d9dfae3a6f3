/*
 * Declares a host that adds and removes views, supplies a Context and has a readiness hook.
 */
package view.overlay

import android.content.Context
import android.view.View

interface OverlayHost {
    fun addView(view: View)
    fun removeView(view: View)
    fun getContext(): Context
    fun onHostReady()
}
