package com.valreria.camera.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.base.text.ActivityLaunchUtils
import com.valreria.camera.api.IFlowCamera
import dispatch.Dispatcher2
import java.io.File

/**
 * The flow camera's service (registered at the start). It remembers which compressed files were made
 * from which camera pictures, so that once they are sent the full-size pictures go to the album; its
 * editor is the one the device offers for images (ACTION_EDIT).
 */
class FlowCamera : IFlowCamera {
    private val compressCache = LinkedHashMap<String, String>()

    @Volatile
    private var commandListener: Dispatcher2? = null

    /** Each camera picture is handed out once; files the camera did not make, or that are gone, are left out. */
    override fun saveCapturedImage2Album(localPathList: List<String>): List<String> = synchronized(compressCache) {
        localPathList.mapNotNull { compressCache.remove(it) }.filter { File(it).isFile }.distinct()
    }

    override fun updatePreview2CompressCache(path: String?, preview: String?) {
        path ?: return
        synchronized(compressCache) {
            if (preview.isNullOrEmpty()) compressCache.remove(path) else compressCache[path] = preview
        }
    }

    override fun editPhoto(
        activity: Activity,
        path: String?,
        launcher: ActivityResultLauncher<Intent>,
        isShowSave: Boolean,
        uiConfig: String?,
        isAllowCrop: Boolean,
        isAllowFilter: Boolean,
        isAllowPaint: Boolean
    ) {
        if (path.isNullOrEmpty()) return
        val uri = Uri.parse(path).takeIf { it.scheme != null } ?: Uri.fromFile(File(path))
        val intent = Intent(Intent.ACTION_EDIT)
            .setDataAndType(uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("is_show_save", isShowSave)
            .putExtra("ui_config", uiConfig)
            .putExtra("allow_crop", isAllowCrop)
            .putExtra("allow_filter", isAllowFilter)
            .putExtra("allow_paint", isAllowPaint)
        ActivityLaunchUtils.launch(launcher, intent)
    }

    override fun setCommandListener(listener: Dispatcher2?) {
        commandListener = listener
    }

    override fun getCommandListener(): Dispatcher2? = commandListener
}
