/*
 * Tracks which photos are selected, in the order they were picked, and holds per-photo overrides
 * for text, size and duration keyed by photoId. setSelected only changes the two selection lists
 * and does not touch item flags. refreshPhotoStates, also reached through getSelectedPhotos, then
 * writes the selection, selectable, enabled, preview and order-label state and the overrides into
 * each given item. State lives in concurrent collections and volatile flags, so the setters and
 * refreshes need no outside lock.
 */
package photo.picker

import android.text.TextUtils
import com.ss.android.lark.widget.photopicker.PickerParams
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

private const val IMAGE_VIDEO_TYPE = 3

class PhotoSelectionManager(
    private val params: PickerParams
) {

    /**
     * Kept in step with selectedIds; the position of an id in selectedIds gives the order label.
     */
    private val selectedPhotos = CopyOnWriteArrayList<PhotoItem2>()
    private val selectedIds = CopyOnWriteArrayList<Int>()

    /**
     * Entries are applied only on the next refreshPhotoStates, keyed by photoId.toString().
     */
    private val customTexts = ConcurrentHashMap<String, String>()
    private val dimensions = ConcurrentHashMap<String, Pair<Int, Int>>()
    private val durations = ConcurrentHashMap<String, Int>()

    @Volatile
    private var multiSelect = params.isMultiSelect()

    @Volatile
    private var previewMode = false

    fun isMultiSelect(): Boolean = multiSelect

    fun isInPreview(): Boolean = previewMode

    /**
     * Refreshes a copy of the list, so the same item objects are updated while the internal list
     * stays unchanged.
     */
    fun getSelectedPhotos(): List<PhotoItem2> = refreshPhotoStates(ArrayList(selectedPhotos))

    fun setMultiSelect(isMultiSelect: Boolean) {
        multiSelect = isMultiSelect
    }

    fun setInPreview(isInPreview: Boolean) {
        previewMode = isInPreview
    }

    fun setCustomText(id: String, text: String) {
        customTexts[id] = text
    }

    fun setDimensions(id: String, width: Int, height: Int) {
        dimensions[id] = width to height
    }

    fun setDuration(id: String, duration: Long) {
        durations[id] = duration.toInt()
    }

    /**
     * Matches by photoId, not identity; selecting an id that is already present does nothing, and
     * new picks go at the end.
     */
    fun setSelected(photo: PhotoItem2, selected: Boolean) {
        if (!selected) {
            selectedIds.remove(photo.photoId)
            for (i in 0 until selectedPhotos.size) {
                if (selectedPhotos[i].photoId == photo.photoId) {
                    selectedPhotos.removeAt(i)
                    break
                }
            }
        } else if (!selectedIds.contains(photo.photoId)) {
            selectedIds.add(photo.photoId)
            selectedPhotos.add(photo)
        }
    }

    fun refreshPhotoStates(photos: List<PhotoItem2>): List<PhotoItem2> {
        photos.forEach {
            if (selectedIds.contains(it.photoId) != it.isSelected2()) {
                it.setSelectedState(!it.isSelected2())
            }

            // With a maximum of 9 and 9 ids selected, every unselected item gets selectable true.
            val maxReached = selectedIds.size == params.getMaxSelectCount()
            val singleAfterPreview = params.isSingleSelectInPreview() && selectedIds.size == 1 && previewMode
            it.setSelectable((maxReached || singleAfterPreview) && !selectedIds.contains(it.photoId))

            it.setInPreviewState(previewMode)

            if (it.isSelected2()) {
                // For selectedIds [5, 2, 8], photo 8 gets index 2 and label "3".
                val index = selectedIds.indexOf(it.photoId)
                val orderLabel = "${index + 1}"
                if (!TextUtils.equals(it.getOrderLabel(), orderLabel)) {
                    it.setOrderLabel(orderLabel)
                }
            } else {
                it.setOrderLabel("")
            }

            // Only when the media type equals IMAGE_VIDEO_TYPE, the item is unselected and either
            // something is selected or isRestrictWhenEmpty holds. Outside preview, enabled equals
            // isVideo. In preview, videos are false unless isSingleSelectInPreview holds.
            val isEnabled = if ((selectedIds.isNotEmpty() || params.isRestrictWhenEmpty()) &&
                !selectedIds.contains(it.photoId) &&
                params.getMediaType() == IMAGE_VIDEO_TYPE
            ) {
                if (!previewMode) {
                    it.isVideo
                } else if (!params.isSingleSelectInPreview() && it.isVideo) {
                    false
                } else {
                    true
                }
            } else {
                false
            }

            if (it.isEnabled() != isEnabled) {
                it.setEnabled(isEnabled)
            }

            val key = it.photoId.toString()
            if (customTexts.containsKey(key)) {
                // Saves the original path only once, before the custom text replaces path.
                if (TextUtils.isEmpty(it.getDisplayName())) {
                    it.setDisplayName(it.path)
                }
                it.path = customTexts[key]
            }

            dimensions[key]?.apply {
                it.setWidth(first)
                it.setHeight(second)
            }
            // The duration was narrowed to Int in setDuration.
            durations[key]?.let { duration ->
                it.setDuration(duration)
            }
        }

        return photos
    }
}
