/*
 * Hides the soft keyboard when an activity or fragment pauses. It uses the window token of the
 * focused view, or else of the activity's decor view or the fragment's root view.
 */
package windowinsets

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * What a pause does to the keyboard: a paused page gives up the keyboard it had opened, so no
 * inset animation is left half run when the page comes back.
 */
object PauseHandler {
    fun handleActivityPause(activity: Activity) {
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }

    fun handleFragmentPause(fragment: Fragment) {
        hideKeyboard(fragment.view?.findFocus() ?: fragment.view)
    }

    private fun hideKeyboard(view: View?) {
        // With no view there is no window token, so nothing is hidden. A missing input method
        // service is likewise ignored.
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
