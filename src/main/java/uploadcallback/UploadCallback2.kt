/*
 * Declares the image upload event hooks as open methods with empty bodies, so a subclass overrides
 * only the events it needs and the rest do nothing.
 */
package uploadcallback

import com.ss.android.lark.image.uploader.entity.UploadImage2
import com.ss.android.lark.image.uploader.entity.UploadToken

/**
 * 图片上传事件回调，各方法默认不做处理
 */
open class UploadCallback2 {
    open fun onItemUploaded(image: UploadImage2, token: UploadToken?) {}
    open fun onFilesUploaded(files: List<UploadImage2>, token: UploadToken) {}
    open fun onFilesAdded(files: List<UploadImage2>) {}
    /**
     * image is nullable, so a progress event may carry no specific image.
     */
    open fun onProgress(
        event: Int,
        image: UploadImage2?,
        uploadedBytes: Long,
        completedCount: Int,
        totalCount: Int
    ) {
    }

    open fun onCancel() {}
    open fun onError(event: Int, errMsg: String?) {}
    open fun onStart() {}
    open fun onPause() {}
    open fun onResume() {}
    open fun onFilesRemoved(files: List<UploadImage2>) {}
    open fun onComplete() {}
}
