/*
 * Hands every upload event on to another UploadCallback2, but only through
 * UICallbackExecutor.execute rather than by a direct call. It overrides all eleven open methods of
 * UploadCallback2, so none falls through to the empty defaults. Each override wraps its arguments
 * in a lambda that calls the same method on delegate, unchanged. Nothing is filtered, merged or
 * reordered here, so any thread or ordering the delegate sees comes from the executor.
 */
package uploadcallback

import com.norriren.framework.callback.UICallbackExecutor
import com.ss.android.lark.image.uploader.entity.UploadImage2
import com.ss.android.lark.image.uploader.entity.UploadToken

/**
 * 通过 UICallbackExecutor 将每个回调转发给 delegate
 */
class UiThreadUploadCallback constructor(private val delegate: UploadCallback2) : UploadCallback2() {

    /**
     * token is nullable here, unlike in onFilesUploaded, and a null is passed on as is.
     */
    override fun onItemUploaded(image: UploadImage2, token: UploadToken?) {
        UICallbackExecutor.execute {
            delegate.onItemUploaded(
                image,
                token
            )
        }
    }

    override fun onFilesUploaded(files: List<UploadImage2>, token: UploadToken) {
        UICallbackExecutor.execute {
            // The lambda captures the caller's list reference, not a copy, so the delegate
            // receives that same list object.
            delegate.onFilesUploaded(
                files,
                token
            )
        }
    }

    override fun onProgress(
        event: Int,
        image: UploadImage2?,
        uploadedBytes: Long,
        completedCount: Int,
        totalCount: Int
    ) {
        // All five values are captured when onProgress is called and handed over as they are;
        // completedCount is not checked against totalCount here.
        UICallbackExecutor.execute {
            delegate.onProgress(
                event,
                image,
                uploadedBytes,
                completedCount,
                totalCount
            )
        }
    }

    override fun onFilesAdded(files: List<UploadImage2>) {
        UICallbackExecutor.execute {
            delegate.onFilesAdded(
                files
            )
        }
    }

    override fun onCancel() {
        UICallbackExecutor.execute {
            delegate.onCancel()
        }
    }

    override fun onError(event: Int, errMsg: String?) {
        UICallbackExecutor.execute {
            delegate.onError(
                event,
                errMsg
            )
        }
    }

    override fun onStart() {
        UICallbackExecutor.execute {
            delegate.onStart()
        }
    }

    override fun onPause() {
        UICallbackExecutor.execute {
            delegate.onPause()
        }
    }

    override fun onResume() {
        UICallbackExecutor.execute {
            delegate.onResume()
        }
    }

    override fun onFilesRemoved(files: List<UploadImage2>) {
        UICallbackExecutor.execute {
            delegate.onFilesRemoved(
                files
            )
        }
    }

    override fun onComplete() {
        UICallbackExecutor.execute {
            delegate.onComplete()
        }
    }

}
