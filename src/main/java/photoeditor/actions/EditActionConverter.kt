/*
 * Turns photo item entries into parcelable edit actions: each entry that is a
 * PhotoClipView.ClipStatus becomes a CropAndRotationAction carrying its crop rect, rotation and
 * scale, added through ApiProxy.add.
 */
package photoeditor.actions

import com.ss.android.lark.photoeditor.impl.editaction.CropAndRotationAction
import com.ss.android.lark.photoeditor.impl.editaction.ParcelableEditAction
import com.ss.android.photoeditor.crop_rotate.PhotoClipView
import photoeditor.PhotoEditor
import view.ApiProxy

object EditActionConverter {

    fun convertEditActions(statuses: List<PhotoEditor.PhotoItemEntry>): ArrayList<ParcelableEditAction> {
        val editActions = ArrayList<ParcelableEditAction>()
        statuses.forEach { status ->
            if (status is PhotoClipView.ClipStatus) {
                val cropAction = CropAndRotationAction().apply {
                    setCropRect(status.getCropRect())
                    setRotation(status.getRotation())
                    setScale(status.getScale())
                }
                ApiProxy.add(editActions, cropAction)
            }
        }
        return editActions
    }
}
