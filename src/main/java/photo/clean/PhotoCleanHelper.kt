/*
 * Reports three cleanup states of a PhotoItem. Each check first consults the gate in
 * PhotoPagerFgUtils and returns false when it is off; otherwise the item's quareNexScene flags
 * decide, with resourceIsCleaned covering items without a scene.
 */
package photo.clean

import com.ss.android.lark.widget.photo.preview.utils.PhotoPagerFgUtils
import com.ss.android.lark.widget.photopicker.entity.PhotoItem

/**
 * 图片资源清理状态判断，开关未开启时均返回 false
 */
object PhotoCleanHelper {
    @JvmStatic
    fun isUnifiedRegularDeleted(item: PhotoItem): Boolean {
        if (!PhotoPagerFgUtils.isQuareNexEnabled()) return false
        // True when the scene marks a unified regular delete, or when there is no scene but
        // resourceIsCleaned is set; a scene with that flag false gives false even if
        // resourceIsCleaned is true.
        return (item.quareNexScene?.isUnifiedRegularDelete == true) ||
                (item.resourceIsCleaned && (item.quareNexScene == null))
    }

    @JvmStatic
    fun isCsamDeleteItem(item: PhotoItem): Boolean {
        if (!PhotoPagerFgUtils.isQuareNexEnabled()) return false
        return item.quareNexScene?.isCSAMDelete == true
    }

    @JvmStatic
    fun isResourceCleaned(item: PhotoItem): Boolean {
        if (!PhotoPagerFgUtils.isQuareNexEnabled()) return false
        // Any non-null scene counts as cleaned, whatever its flags, so a CSAM-deleted item is also
        // true here.
        return item.quareNexScene != null || item.resourceIsCleaned
    }
}
