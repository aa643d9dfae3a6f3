/*
 * Posts a numeric show status to the live preview status of a PreviewViewModel, with one method
 * for each phase. Each method writes an info log. When the view model is null, it also writes an
 * error log and posts nothing.
 */
package preview.status

import com.bytedance.ee.bear.drive.view.preview.wrapper.PreviewViewModel
import log3.BearLogger

object PreviewStatusUtils {
    // Show status values posted: 1 = start, 2 = success, 3 = failed
    @JvmStatic
    fun onShowFailed(
        previewViewModel: PreviewViewModel?,
        tag: String?
    ){
        // A null view model does not stop the method. Only the error log is added here, and the
        // safe call below skips the post.
        if (previewViewModel == null) {
            BearLogger.e("PrinoNexStatusActionUtils", msg = "onShowFailed preview viewModel is null, tag = $tag")
        }
        BearLogger.i("PrinoNexStatusActionUtils", msg = "liveInnerPreviewShowStatus onShowFailed, tag = $tag")
        // Nothing is posted if the view model or the holder returned by liveInnerPreviewShowStatus
        // is null.
        previewViewModel?.liveInnerPreviewShowStatus()?.postValue(3)
    }

    @JvmStatic
    fun onShowStart(
        previewViewModel: PreviewViewModel?,
        tag: String?
    ){
        if (previewViewModel == null) {
            BearLogger.e("PrinoNexStatusActionUtils", msg = "onShowStart preview viewModel is null, tag = $tag")
        }
        BearLogger.i("PrinoNexStatusActionUtils", msg = "liveInnerPreviewShowStatus onShowStart, tag = $tag")
        previewViewModel?.liveInnerPreviewShowStatus()?.postValue(1)
    }

    @JvmStatic
    fun onShowSuccess(
        previewViewModel: PreviewViewModel?,
        tag: String?
    ){
        if (previewViewModel == null) {
            BearLogger.e("PrinoNexStatusActionUtils", msg = "onShowSuccess preview viewModel is null, tag = $tag")
        }
        BearLogger.i("PrinoNexStatusActionUtils", msg = "liveInnerPreviewShowStatus onShowSuccess, tag = $tag")
        previewViewModel?.liveInnerPreviewShowStatus()?.postValue(2)
    }
}
