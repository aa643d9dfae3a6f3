/*
 * Shows a progress dialog while picked photos and videos become a Flowable of Photos, compressing
 * each video unless the original flag is set. compressPhotos must run first: it stores the close
 * callback, builds the dialog and sets totalCount. On subscription, CompressOnSubscribe emits
 * non-videos at once and hands videos to MediaCompressDispatcher, whose listeners report progress
 * and emit each video when its task ends. Shared counters decide when the stream completes.
 */
package video.compress

import android.app.Dialog
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.dialog3.Closable
import com.bytedance.ee.bear.fileselector.R
import com.bytedance.ee.util.algorithm.Luban
import com.bytedance.ee.util.io.FileUtils
import com.bytedance.ee.util.ui.UiHandler
import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.videosend.compress.CompressCallback
import com.ss.android.lark.videosend.compress.CompressTask
import com.ss.android.lark.videosend.compress.MediaCompressDispatcher
import com.ss.android.lark.videosend.compress.VideoCompressResult
import com.ss.android.lark.widget.photopicker.entity.Photo
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import log3.BearLogger
import ui.dialog2.DialogController
import ui.dialog2.MarginDialogBuilder
import view.ApiProxy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class VideoCompressDialog(private var activity: FragmentActivity) :
    CompressProgressCallback {
    private var progressController: DialogController
    private lateinit var dialog: Dialog
    private val dialogWidth = 303
    private val compressMode = 1
    /**
     * Progress of each photo keyed by photo id, from 0 to 1; photos sharing an id share one entry.
     */
    private var progressByIndex: MutableMap<Int, Float> = LinkedHashMap()
    /**
     * Counts photos visited by subscribe; completion needs it to equal the list size, so a
     * listener that finishes before the loop has counted every photo cannot end the stream.
     */
    private var processedCount: AtomicInteger = AtomicInteger(0)
    /**
     * Videos handed to the dispatcher whose listener has not yet reported success or failure.
     */
    private val pendingCount: AtomicInteger = AtomicInteger(0)
    /**
     * Divisor for the overall percentage; compressPhotos replaces it with the photo count.
     */
    private var totalCount = 9
    private lateinit var callback: Closable
    private val logTag: String = "VIDEO_COMPRESS"
    /**
     * Compress ids of dispatched tasks not yet finished; the value is unused. A concurrent map
     * lets listeners remove entries while the cancel button iterates.
     */
    private var runningTasks: MutableMap<Long, Long> = ConcurrentHashMap()
    init {
        progressController = DialogController(activity)
    }

    private fun showDialog() {
        dialog = MarginDialogBuilder(activity)
            .title(R.string.LarkCCM_Drive_Compressing_Title)
            .style(0)
            .controller(progressController)
            .addActionButton(
                R.id.ud_dialog_btn_primary,
                R.string.Doc_Facade_Cancel
            ) { _, _ ->
                callback.close()
                // Cancels each still-running compression by the id it was registered under.
                for ((key, value) in runningTasks) {
                    MediaCompressDispatcher.getInstance().cancel(key)
                }
                BearLogger.i(logTag,"cancel compress")
            }
            .width(dialogWidth)
            .marginInDp(0)
            .cancelOnTouchOutside(false)
            .build()
        ApiProxy.showDialogSecure(dialog)
    }

    /**
     * Needs showDialog to have run first, since dialog is lateinit.
     */
    override fun cancel() {
        dialog.cancel()
    }

    override fun updateProgress(index: Int, progress: Float) {
        try {
            progressByIndex[index] = progress
            var sum = 0F
            for ((_, value) in progressByIndex) {
                sum += value
            }
            // Sums the per-photo fractions and scales them to a percent of all photos, e.g. three
            // photos at 1, 0.5 and 0 give 1.5 * 100 / 3 = 50.
            sum = sum * 100 / totalCount
            // Posted to the UI thread so the dialog is updated there, whatever thread reports the
            // progress.
            UiHandler.runOnUiThread { progressController.setProgress(sum.toInt())}
        } catch (e : Exception) {
            BearLogger.e(logTag,"updateProgress:$e")
        }
    }

    /**
     * 得到压缩后的Bean，保留原始的类型，如过压缩视频失败，就返回原始路径
     */
    fun compressPhotos(photos : List<Photo>, original: Boolean, callback: Closable): Flowable<Photo> {
        this.callback = callback
        showDialog()
        totalCount = photos.size
        BearLogger.i(logTag,"show compress dialog")
        return Flowable.create(CompressOnSubscribe(photos, this,original), BackpressureStrategy.BUFFER)
    }

    private class CompressOnSubscribe(private val photos : List<Photo>,
                                      private val videoDialog: VideoCompressDialog,
                                      private val original: Boolean) : FlowableOnSubscribe<Photo> {
        override fun subscribe(emitter: FlowableEmitter<Photo>) {
            // Serialized so that onNext and onComplete calls from this loop and from the
            // compression listeners do not interleave.
            val emitter = emitter.serialize()
            photos.forEach {
                videoDialog.progressByIndex[it.id] = 0F
                videoDialog.processedCount.incrementAndGet()
                // With original set, or for a non-video item, the photo passes through unchanged.
                if (original || !it.isVideo) {
                    emitter.onNext(it)
                } else {
                    val ext = FileUtils.getFileName(false, it.path)
                    videoDialog.pendingCount.incrementAndGet()
                    // Strips the extension so the output is written as <name>_<id>.mp4 in the
                    // compress directory.
                    val extIndex = ext!!.lastIndexOf(".")
                    // With no dot the whole name is kept; "a.b.mov" becomes "a.b".
                    val trim = if (extIndex >= 0) ext.substring(0, extIndex) else ext

                    val path = Luban.getCompressDir(videoDialog.activity)
                    val compress = path?.subPath("${trim}_${it.id}.mp4")
                    // Null when Luban returns no compress directory.
                    val compressPath = compress?.realPath

                    // A random id, within Int range because it comes from a hash code, used to
                    // cancel the task and to track it in runningTasks.
                    val compressId = UUID.randomUUID().hashCode().toLong()
                    videoDialog.runningTasks[compressId] = 0

                    val compResult = CompressResultListener(videoDialog, it, compressPath, emitter, compressId, photos)
                    val cmp = CompressTask(compressId,it.path,compResult)
                    cmp.compressPath = compressPath
                    try {
                        MediaCompressDispatcher.getInstance().addCompressParam(cmp)
                    } catch (ex : Exception) {
                        // If the dispatcher rejects the task, the video is emitted with its
                        // original path and is no longer counted as pending.
                        videoDialog.pendingCount.decrementAndGet()
                        emitter.onNext(it)
                        BearLogger.i( videoDialog.logTag,"compress ")
                    }
                }
            }
            // Completes here when no compression is pending, for example when every item was a
            // non-video or original was set.
            if (videoDialog.pendingCount.get() == 0 && videoDialog.processedCount.get() == photos.size) {
                emitter.onComplete()
            }
        }

        private class CompressResultListener(private val videoDialog: VideoCompressDialog,
                                             private val photo: Photo,
                                             private val compressPath: String?,
                                             private val emitter: FlowableEmitter<Photo>,
                                             private val compressId: Long,
                                             private val photos : List<Photo>) : CompressCallback() {

            override fun onProgress(ft: Float) {
                videoDialog.updateProgress(photo.id, ft)
                // Records the output path on the photo once, at the first progress report.
                if (TextUtils.isEmpty(photo.compressPath)) {
                    photo.compressPath = compressPath
                }
            }

            override fun onFailed(errorResult: ErrorResult) {
                videoDialog.pendingCount.decrementAndGet()
                // A failed video counts as done for the progress bar and is emitted with its
                // original path.
                videoDialog.progressByIndex[photo.id] = 1F
                emitter.onNext(photo)
                videoDialog.runningTasks.remove(compressId)
                if (videoDialog.pendingCount.get() == 0 && videoDialog.processedCount.get() == photos.size) {
                    emitter.onComplete()
                }

                BearLogger.i( videoDialog.logTag,"compress video error")
            }

            override fun onSuccess(result : VideoCompressResult) {
                videoDialog.pendingCount.decrementAndGet()
                // On success, the photo's path points to the compressed mp4.
                photo.path = compressPath
                videoDialog.progressByIndex[photo.id] = 1F
                emitter.onNext(photo)
                videoDialog.runningTasks.remove(compressId)
                if (videoDialog.pendingCount.get() == 0 && videoDialog.processedCount.get() == photos.size) {
                    emitter.onComplete()
                }
                BearLogger.i( videoDialog.logTag,"compress video success")
            }

        }
    }
}
