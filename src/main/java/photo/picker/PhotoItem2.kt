/*
 * Extends Photo with per-item picker state: the selection flag, enabled and selectable flags,
 * preview flag, order label and the saved original path. The fields are plain getters and setters
 * with no logic of their own, and PhotoSelectionManager.refreshPhotoStates rewrites all of them,
 * so they only match the manager's selection as of the last refresh.
 */
package photo.picker

import com.ss.android.lark.widget.photopickerimpl.bean.Photo

/**
 * 修改 Photo，增加 display name 覆盖
 */
class PhotoItem2 : Photo() {

    /**
     * refreshPhotoStates flips this whenever it disagrees with whether photoId is in the manager's
     * selected id list.
     */
    private var isSelected2 = false

    // 更新时机：刷新列表的时候
    private var isEnabled = false

    // 已选数量达到上限且当前未选中时为 true
    private var isSelectable = false

    // 当前 item 是否处于 preview 状态
    private var isInPreview = false

    // 覆盖 path 之前的原始 path
    private var displayName: String? = null

    // 更新时机：PhotoSelectionManager
    private var orderLabel = ""

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun isEnabled(): Boolean {
        return isEnabled
    }

    /**
     * refreshPhotoStates sets this only while it is empty, so the first saved path survives later
     * refreshes that overwrite path.
     */
    fun setDisplayName(displayName: String?) {
        this.displayName = displayName
    }

    fun getDisplayName(): String? {
        return this.displayName
    }

    fun setSelectable(isSelectable: Boolean) {
        this.isSelectable = isSelectable
    }

    fun isSelectable(): Boolean {
        return isSelectable
    }

    fun isSelected2(): Boolean {
        return isSelected2
    }

    fun setSelectedState(selected: Boolean) {
        isSelected2 = selected
    }

    /**
     * Holds the 1-based position in the selection as text, or "" when the item is not selected.
     */
    fun getOrderLabel(): String {
        return orderLabel
    }

    fun setOrderLabel(orderLabel: String) {
        this.orderLabel = orderLabel
    }

    fun isInPreview(): Boolean {
        return isInPreview
    }

    fun setInPreviewState(inPreview: Boolean) {
        isInPreview = inPreview
    }
}
