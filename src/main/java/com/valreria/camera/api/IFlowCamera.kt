package com.valreria.camera.api

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import dispatch.Dispatcher2

/** The flow camera's service: its pictures and the album, the photo editor and its commands (looked up with ServiceManager). */
interface IFlowCamera {
    /** Of the sent files [localPathList], the camera pictures to save to the album (their full-size files). */
    fun saveCapturedImage2Album(localPathList: List<String>): List<String>?

    /** Records that the compressed file [path] was made from the camera picture [preview] (null forgets it). */
    fun updatePreview2CompressCache(path: String?, preview: String?)

    /** Opens the editor on the image at [path]; its result comes back to [launcher]. */
    fun editPhoto(
        activity: Activity,
        path: String?,
        launcher: ActivityResultLauncher<Intent>,
        isShowSave: Boolean,
        uiConfig: String?,
        isAllowCrop: Boolean,
        isAllowFilter: Boolean,
        isAllowPaint: Boolean
    )

    fun setCommandListener(listener: Dispatcher2?)

    fun getCommandListener(): Dispatcher2?
}
