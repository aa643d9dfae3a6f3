/*
 * Uploads attachments through a DriveSdk that is fetched again on every upload, mounted either as
 * a base file or as a shared form file. Each attachment's running upload token is tracked in a
 * concurrent map. The token is stored once upload returns, and the listener removes it only while
 * it still matches. That way, when an earlier upload of the same attachment finishes, it does not
 * drop the entry of a later one.
 */
package com.bytedance.ee.bear.renvilix.jsapi.common

import com.bytedance.ee.bear.drive.sdk.service.DriveSdk
import java.util.concurrent.ConcurrentHashMap

/**
 * Uploads a table's attachments through the drive SDK, mounted on a base or on a form's share
 * token, and keeps the drive's upload token of each attachment while it uploads.
 */
class CommonAttachmentPanel(private val driveSdk: () -> DriveSdk) {

    /**
     * Receives the drive's file token on success, or the drive's error code and message.
     */
    interface UploadCallback2 {
        fun onUploadSuccess(token: String?)
        fun onUploadError(errorCode: Int, errorMsg: String?)
    }

    /**
     * Maps attachment id to the drive upload token. It is concurrent because the caller writes it
     * and the listeners remove from it.
     */
    private val uploadTokens = ConcurrentHashMap<String, String>()

    fun uploadWithinBase(attachmentId: String, token: String, extra: String?, callback: UploadCallback2?) {
        upload(attachmentId, token, MOUNT_BASE, extra, callback)
    }

    fun uploadWithinShareToken(attachmentId: String, token: String, extra: String?, callback: UploadCallback2?) {
        upload(attachmentId, token, MOUNT_SHARE_TOKEN, extra, callback)
    }

    /** The drive's token of the attachment's running upload, or null when none runs. */
    fun getUploadToken(attachmentId: String): String? = uploadTokens[attachmentId]

    private fun upload(attachmentId: String, mountToken: String, mountPoint: String, extra: String?, callback: UploadCallback2?) {
        val uploadToken = driveSdk().upload(attachmentId, mountToken, mountPoint, extra, object : DriveSdk.UploadListener {
            override fun onSuccess(uploadToken: String, fileToken: String?) {
                // The two-argument remove deletes the entry only if it still holds this upload's
                // token.
                uploadTokens.remove(attachmentId, uploadToken)
                callback?.onUploadSuccess(fileToken)
            }

            override fun onError(uploadToken: String, errorCode: Int, errorMsg: String?) {
                uploadTokens.remove(attachmentId, uploadToken)
                callback?.onUploadError(errorCode, errorMsg)
            }
        })
        // A new upload of the same id replaces the older token.
        uploadTokens[attachmentId] = uploadToken
    }

    companion object {
        const val MOUNT_BASE = "bitable_file"
        const val MOUNT_SHARE_TOKEN = "bitable_share_form"
    }
}
