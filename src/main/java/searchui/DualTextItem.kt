/*
 * Holds two display strings, each with an optional color, plus an optional icon, all starting
 * null.
 */
package searchui

import android.graphics.drawable.Drawable

class DualTextItem{
    var firstDisplayText: String? = null
    var secondDisplayText: String? = null
    var firstDisplayColor: Int? = null
    var secondDisplayColor: Int? = null
    var displayIcon: Drawable? = null

}
