/*
 * Starts one attachment upload as soon as it is built and tracks its state so it can be cancelled.
 * Construction goes only through the companion create; the init block sends the upload to the
 * attachment panel by environment and marks the task uploading. The panel's results come back
 * through an internal callback that records success or failure before forwarding them to the
 * optional listener, and cancel acts only while the recorded state is uploading.
 */
package renvilix.upload

import com.bytedance.ee.bear.renvilix.core.usercomponent.compat.RenvilixSdkProvider
import com.bytedance.ee.bear.renvilix.formpreload.FormExeEvn
import com.bytedance.ee.bear.renvilix.formpreload.TaskStatus
import com.bytedance.ee.bear.renvilix.jsapi.common.CommonAttachmentPanel
import com.bytedance.ee.bear.drive.sdk.service.DriveSdkApi
import log3.BearLogger
import org.koin.java.KoinJavaComponent

class UploadTask private constructor(
    private val attachmentId: String,
    token: String,
    evn: FormExeEvn,
    extra: String?,
    private val listener: CommonAttachmentPanel.UploadCallback2?
) {

    private val tag = "UploadTask"

    /**
     * Moves from WAIT to UPLOADING in init, then to SUCCESS, FAIL or CANCEL.
     */
    private var status: TaskStatus? = TaskStatus.WAIT

    private val panel: CommonAttachmentPanel = RenvilixSdkProvider.getInstance().getAttachmentPanel()

    private val callback: CommonAttachmentPanel.UploadCallback2 = object : CommonAttachmentPanel.UploadCallback2 {
        override fun onUploadSuccess(token: String?) {
            setStatus(TaskStatus.SUCCESS)
            listener?.onUploadSuccess(token)
        }

        override fun onUploadError(errorCode: Int, errorMsg: String?) {
            setStatus(TaskStatus.FAIL)
            listener?.onUploadError(errorCode, errorMsg)
        }

    }

    init {
        // Only Base and Web start an upload; any other environment sends nothing yet still marks
        // the task uploading.
        if (evn === FormExeEvn.Base) {
            panel.uploadWithinBase(attachmentId, token, extra, callback)
        } else if (evn === FormExeEvn.Web) {
            panel.uploadWithinShareToken(attachmentId, token, extra, callback)
        }
        setStatus(TaskStatus.UPLOADING)
    }


    fun cancel() {
        // A null token means the panel holds no upload for this attachment, so nothing is
        // cancelled or logged.
        val token = panel.getUploadToken(attachmentId)
        if (token != null) {
            val uploadTasks = status === TaskStatus.UPLOADING
            if (uploadTasks) {
                val driveSdkApi: DriveSdkApi = KoinJavaComponent.get(DriveSdkApi::class.java)
                driveSdkApi.getDriveSdk().cancelUpload(token)
                setStatus(TaskStatus.CANCEL)
            } else {
                BearLogger.debugTagged(tag, "task is not uploading , can not cancel")
            }
        }
    }


    private fun setStatus(status: TaskStatus?) {
        this.status = status
    }

    companion object FACTORY {
        fun create(
            attachmentId: String,
            token: String,
            evn: FormExeEvn,
            extra: String?,
            listener: CommonAttachmentPanel.UploadCallback2?
        ): UploadTask {
            return UploadTask(attachmentId, token, evn, extra, listener)
        }
    }
}
