/*
 * Contract for one selector entry: its visibility for a user, weight, icon and colour resources,
 * height and title.
 */
package selector.navigation

import android.content.Context

import app.ui4.UserComponent

interface SelectorItem {

    fun isVisible(userComponent: UserComponent): Boolean

    fun getWeight(): Float

    fun getIconRes(): Int

    fun getColorRes(): Int

    fun height(): Int

    fun title(context: Context): String

}
