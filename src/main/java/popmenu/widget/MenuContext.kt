/*
 * Open base holding the Android context that the list and popup menu contexts extend.
 */
package popmenu.widget

import android.content.Context

open class MenuContext(val context: Context)
