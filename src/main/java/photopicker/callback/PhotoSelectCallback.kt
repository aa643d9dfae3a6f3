/*
 * Receives the extras describing a photo when it is selected.
 */
package photopicker.callback

import com.ss.android.lark.widget.photopickerimpl.bean.PhotoExtras

/**
 * photo 选中
 */

interface PhotoSelectCallback {
    fun onPhotoSelected(extras: PhotoExtras)
}
