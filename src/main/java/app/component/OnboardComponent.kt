/*
 * Base for onboarding page parts: a subclass builds its view in the given container and may
 * override onRefresh, which does nothing by default.
 */
package app.component

import android.view.View
import android.view.ViewGroup
import app.chat.ScaffoldOwner

/** A piece of an onboarding page: it makes its view once and refreshes it when the page does. */
abstract class OnboardComponent : ScaffoldOwner {
    abstract fun createView(container: ViewGroup): View

    open fun onRefresh() {}
}
