package photopicker.callback

import com.ss.android.lark.widget.photopickerimpl.bean.PhotoBucket

/**
 * 加载媒体的回调
 */
interface PhotoMapCallback {
    /**
     * 加载媒体的回调
     */
    fun onPhotosLoaded(photos: Map<Int, PhotoBucket>)
}
