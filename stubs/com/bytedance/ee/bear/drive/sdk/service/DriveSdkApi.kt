package com.bytedance.ee.bear.drive.sdk.service

import android.os.Handler
import android.os.Looper
import java.util.Collections
import java.util.UUID

/**
 * Stand-in for the drive SDK service (uploads files to the drive server). No drive server is
 * reachable here: [OfflineDriveSdkApi]'s uploads each end with error 503, told on the main thread
 * unless cancelled first.
 */
interface DriveSdkApi {
    fun getDriveSdk(): DriveSdk
}

interface DriveSdk {
    interface UploadListener {
        fun onSuccess(uploadToken: String, fileToken: String?)
        fun onError(uploadToken: String, errorCode: Int, errorMsg: String?)
    }

    /** Starts uploading the file [fileKey] under [mountPoint]/[mountToken]; returns the upload's token. */
    fun upload(fileKey: String, mountToken: String, mountPoint: String, extra: String?, listener: UploadListener): String

    /** Stops the upload of [uploadToken]; false when none runs. */
    fun cancelUpload(uploadToken: String): Boolean
}

class OfflineDriveSdkApi : DriveSdkApi {
    private val sdk = object : DriveSdk {
        private val running = Collections.synchronizedSet(HashSet<String>())
        private val main = Handler(Looper.getMainLooper())

        override fun upload(fileKey: String, mountToken: String, mountPoint: String, extra: String?, listener: DriveSdk.UploadListener): String {
            val uploadToken = UUID.randomUUID().toString()
            running.add(uploadToken)
            main.post {
                if (running.remove(uploadToken)) {
                    listener.onError(uploadToken, 503, "drive server unreachable")
                }
            }
            return uploadToken
        }

        override fun cancelUpload(uploadToken: String): Boolean = running.remove(uploadToken)
    }

    override fun getDriveSdk(): DriveSdk = sdk
}
