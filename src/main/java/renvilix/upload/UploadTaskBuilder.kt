/*
 * Collects the fields of an upload task with chained setters and builds it, which starts the
 * upload at once.
 */
package renvilix.upload

import android.text.TextUtils
import com.bytedance.ee.bear.renvilix.formpreload.FormExeEvn
import com.bytedance.ee.bear.renvilix.jsapi.common.CommonAttachmentPanel
import log3.BearLogger

class UploadTaskBuilder {
    private val TAG = "UploadTaskBuilder"
    /**
     * attachmentId and token must both be set before build; reading an unset lateinit property
     * throws.
     */
    private lateinit var attachmentId: String
    private lateinit var token: String
    /**
     * Defaults to Web when setEnv is not called.
     */
    private var env: FormExeEvn = FormExeEvn.Web
    private var extra: String? = null
    private var listener: CommonAttachmentPanel.UploadCallback2? = null

    fun build(): UploadTask? {
        // An empty id or token yields null and a debug log instead of a task.
        return if (TextUtils.isEmpty(attachmentId) || TextUtils.isEmpty(token)) {
            BearLogger.debugTagged(TAG, "can not build uploadtask with empty attachmentId")
            null
        } else {
            UploadTask.create(attachmentId, token, env, extra, listener)
        }
    }

    fun setAttachmentId(value: String): UploadTaskBuilder {
        attachmentId = value
        return this
    }

    fun setToken(value: String): UploadTaskBuilder {
        token = value
        return this
    }

    fun setEnv(value: FormExeEvn): UploadTaskBuilder {
        env = value
        return this
    }

    /**
     * extra and listener may stay null; they pass straight to the task.
     */
    fun setExtra(value: String?): UploadTaskBuilder {
        extra = value
        return this
    }

    fun setListener(value: CommonAttachmentPanel.UploadCallback2?): UploadTaskBuilder {
        listener = value
        return this
    }

}
