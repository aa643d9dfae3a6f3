package artifact2

import androidx.fragment.app.Fragment

/**
 * Stops an artifact from opening when the page that was tapped is gone: a chat page (fragment)
 * that is no longer added takes no open, so nothing is reported or started for it.
 */
object ArtifactInterceptor {
    /** True when the open of [resourceId] from [fragment] is stopped here. */
    fun intercept(fragment: Fragment?, @Suppress("UNUSED_PARAMETER") resourceId: String?): Boolean {
        return fragment != null && (!fragment.isAdded || fragment.isRemoving)
    }
}
