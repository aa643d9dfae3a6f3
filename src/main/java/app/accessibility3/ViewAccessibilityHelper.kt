/*
 * Puts the spoken text in contentDescription and the full record in a view tag under one resource
 * id, so both can be read back. Setting again replaces both, and clearing removes both.
 */
package app.accessibility3

import android.view.View
import com.ss.android.lark.R

/**
 * Gives views the descriptions that screen readers and UI automation read: the spoken
 * description, and (as a tag) the click id, the screen it belongs to, the screen a tap leads to and
 * any extras. A null view is left alone.
 */
object ViewAccessibilityHelper {

    /** What a view was described with. */
    data class AutoDescription(
        val clickId: String,
        val screenName: String,
        val description: String,
        val backScreen: String,
        val extras: Map<String, String>,
    )

    @JvmStatic
    fun setAutoDescription(view: View?, clickId: String, screenName: String, description: String, backScreen: String) {
        /**
         * The short form stores an empty extras map, never null.
         */
        setAutoDescriptionWithExtras(view, clickId, screenName, description, backScreen, emptyMap())
    }

    @JvmStatic
    fun setAutoDescriptionWithExtras(
        view: View?,
        clickId: String,
        screenName: String,
        description: String,
        backScreen: String,
        extras: Map<String, String>,
    ) {
        // A null view returns at once, so callers need not check it first.
        view ?: return
        view.contentDescription = description
        // The record is stored as one object under the id, so a second call replaces the whole
        // record rather than merging extras.
        view.setTag(R.id.accessibility_auto_description, AutoDescription(clickId, screenName, description, backScreen, extras))
    }

    @JvmStatic
    fun clearAutoDescription(view: View?) {
        view ?: return
        view.contentDescription = null
        // With the tag null, getAutoDescription on this view then returns null.
        view.setTag(R.id.accessibility_auto_description, null)
    }

    /** The description [view] was given, or null. */
    @JvmStatic
    fun getAutoDescription(view: View?): AutoDescription? =
        view?.getTag(R.id.accessibility_auto_description) as? AutoDescription
}
