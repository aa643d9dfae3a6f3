/*
 * Stores a PassportDependencyProvider in a static property when a holder is constructed, and hands
 * FCM download requests to the FCMDownloadManager singleton.
 */
package passport.dependency

import android.app.Activity
import com.ss.android.lark.biz.core.api.ActionCallback
import com.ss.android.lark.fcm_download.manage.FCMDownloadManager

/**
 *
 * Description:依賴注入的聲明
 *
 */

class PassportDependencyHolder(passportDependency: PassportDependencyProvider) {

    companion object {

        @JvmStatic
        var passportDependency: PassportDependencyProvider? = null
            /**
             * The setter is private, so only a new holder can set the value, and each one replaces
             * the last; the value is null until the first holder is built.
             */
            private set
    }

    init {
        Companion.passportDependency = passportDependency
    }

    fun startFcmDownload(activity: Activity?, callback: ActionCallback) {
        FCMDownloadManager.getInstance()
            .startDownload(activity, callback)
    }
}
