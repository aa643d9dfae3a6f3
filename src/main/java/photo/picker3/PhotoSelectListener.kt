/*
 * Declares one callback reporting whether a photo item was selected or deselected, alongside two
 * inherited interfaces.
 */
package photo.picker3

import app.search.gate.AbstractEventMonitor
import app.search.gate.SceneContext
import com.ss.android.lark.widget.photopicker.entity.PhotoItem

interface PhotoSelectListener : SceneContext, AbstractEventMonitor {
    fun onPhotoSelected(photoItem: PhotoItem, select: Boolean)
}
