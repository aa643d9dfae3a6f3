package navigation

import androidx.fragment.app.Fragment

/** Moves between fragments shown inside one activity. */
object FragmentNavigator {
    /** Removes [fragment] from the manager that shows it (the page before it shows again). */
    @JvmStatic
    fun finishFragment(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
