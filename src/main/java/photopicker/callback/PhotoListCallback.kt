/*
 * Receives the changed photo list together with allPhotoIndex and hasAll.
 */
package photopicker.callback

import com.ss.android.lark.widget.photopickerimpl.bean.Photo

interface PhotoListCallback<T : Photo> {
    fun onPhotosChanged(photos: List<T>, allPhotoIndex: Int, hasAll: Boolean)
}
