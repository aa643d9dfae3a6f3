/*
 * A process-wide singleton, built lazily behind a private constructor, whose attachment panel is
 * also built on first use.
 */
package com.bytedance.ee.bear.renvilix.core.usercomponent.compat

import com.bytedance.ee.bear.drive.sdk.service.DriveSdkApi
import com.bytedance.ee.bear.renvilix.jsapi.common.CommonAttachmentPanel
import org.koin.java.KoinJavaComponent

/** The tables' SDK pieces shared by the whole program: the attachment panel over the drive SDK of the start. */
class RenvilixSdkProvider private constructor() {

    private val panel by lazy {
        // Passing a lambda leaves the Koin lookup of the drive SDK to whenever the panel runs it.
        CommonAttachmentPanel { KoinJavaComponent.get<DriveSdkApi>(DriveSdkApi::class.java).getDriveSdk() }
    }

    fun getAttachmentPanel(): CommonAttachmentPanel = panel

    companion object {
        private val shared by lazy { RenvilixSdkProvider() }

        @JvmStatic
        fun getInstance(): RenvilixSdkProvider = shared
    }
}
