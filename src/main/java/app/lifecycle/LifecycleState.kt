/*
 * Adds a fragment panel to a running activity only when a fragment transaction can still be made.
 * It returns true once the panel is shown or queued, and false when it skipped.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Opens panels over an activity that is still running. */
object LifecycleState {
    /**
     * Shows a panel of class [panel] with [args] over [activity]: a dialog fragment as a dialog,
     * any other fragment over the activity's content. Nothing happens when the activity is not a
     * [FragmentActivity], is finishing or has saved its state.
     */
    @JvmStatic
    fun showPanel(activity: Activity?, panel: Class<out Fragment>, args: Bundle?): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val manager = host.supportFragmentManager
        // This is checked before the fragment is created, so a late call neither builds nor
        // commits anything.
        if (host.isFinishing || manager.isStateSaved) return false
        // The panel is made by reflection, so its class needs a no-argument constructor or
        // newInstance throws; args may be null.
        val fragment = panel.getDeclaredConstructor().newInstance().apply { arguments = args }
        if (fragment is DialogFragment) {
            fragment.show(manager, panel.simpleName)
        } else {
            // The simple class name is the tag on both paths, so two panels of one class share a
            // tag.
            manager.beginTransaction().add(android.R.id.content, fragment, panel.simpleName).commitAllowingStateLoss()
        }
        return true
    }
}
