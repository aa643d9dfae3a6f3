// Stand-in for the FCM download manager, the host that downloads the push service (Google's
// messaging services) from a download server so that pushes can reach the device. No download
// server is reachable here: each download ends with error 503 given to its callback.
package com.ss.android.lark.fcm_download.manage

import android.app.Activity
import com.ss.android.lark.biz.core.api.ActionCallback

class FCMDownloadManager private constructor() {
    /** Downloads the push service for [activity] (may be null); [callback] hears how it ended. */
    fun startDownload(activity: Activity?, callback: ActionCallback) {
        callback.onError(NO_SERVER, "no download server is reachable")
    }

    companion object {
        const val NO_SERVER = 503
        private val instance = FCMDownloadManager()

        @JvmStatic
        fun getInstance(): FCMDownloadManager = instance
    }
}
