/*
 * Builds path strings for the program's folders and files under one root. Every getter rebuilds
 * the root, so paths follow a change in storage. Only strings are made; no folder or file is
 * created here. Folder paths end in a slash so a file name can be appended directly.
 */
package com.ss.android.lark.mivatro.storage

import android.content.Context
import java.io.File

/**
 * The program's folders on disk (in the app's external files folder, or its private one when there is
 * no external storage): each path ends in a slash, except those of single files.
 */
object DiskStorageDirs {

    /** The root of the program's folders. */
    @JvmStatic
    fun getStoragePath(context: Context): String {
        // getExternalFilesDir returns null when shared storage isn't available, so the private
        // files folder is used then.
        val root: File = context.getExternalFilesDir(null) ?: context.filesDir
        return root.absolutePath + "/"
    }

    /**
     * Example: with root R, the name "js/image" gives "R/js/image/"; a name with slashes nests
     * folders.
     */
    private fun dir(context: Context, name: String) = getStoragePath(context) + name + "/"

    /**
     * No trailing slash for single files; for example, R plus "im_ipc_config.json".
     */
    private fun file(context: Context, name: String) = getStoragePath(context) + name

    fun getImageDirPath(context: Context) = dir(context, "image")

    fun getAudioDirPath(context: Context) = dir(context, "audio")

    fun getVideoDirPath(context: Context) = dir(context, "video")

    fun getFileDirPath(context: Context) = dir(context, "file")

    fun getTempDirPath(context: Context) = dir(context, "temp")

    fun getJsImageDirPath(context: Context) = dir(context, "js/image")

    fun getJsMediaDirPath(context: Context) = dir(context, "js/media")

    fun getJsFileDirPath(context: Context) = dir(context, "js/file")

    fun getWebCacheDirPath(context: Context) = dir(context, "web/cache")

    fun getWebFileProtocolDirPath(context: Context) = dir(context, "web/file")

    fun getIapDataDirPath(context: Context) = dir(context, "iap")

    fun getSessionRegisterDirPath(context: Context) = dir(context, "session_register")

    fun getSdkStaticJsonDirPath(context: Context) = dir(context, "sdk_static_json")

    fun getVcCalendarExtraResourceDirPath(context: Context) = dir(context, "vc/calendar_extra")

    fun getDriveSdkH5ConfigDirPath(context: Context) = dir(context, "drive/h5_config")

    fun getOfflineWebBandwidthConfigPath(context: Context) = file(context, "offline_web_bandwidth_config.json")

    fun getImIpcConfigPath(context: Context) = file(context, "im_ipc_config.json")

    fun getHttpWhitelistPath(context: Context) = file(context, "http_whitelist.json")

    fun getHybridJsInvokeListPath(context: Context) = file(context, "hybrid_js_invoke_list.json")
}
