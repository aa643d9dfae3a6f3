/*
 * Wraps an optional drawable used to show an opened status.
 */
package searchui

import android.graphics.drawable.Drawable

class OpenedStatusHolder(val openedStatusDrawable: Drawable?) {}
