/*
 * Chooses the folder where web file previews are downloaded. It picks either a plain folder under
 * the app cache directory or an encrypted folder in per-user storage. getWebPreviewFileDir first
 * checks isCipherEnabled, then isFileCipherFgEnabled. Only when both pass does it call
 * getCipherDownloadDir, which uses the enhanced-preview flag to choose the subfolder name. Every
 * check queries its source again and logs the result, with nothing cached, so a later call can
 * return a different folder after a flag or security state changes.
 */
package webpreview

import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.log.Log
import com.ss.android.lark.storage.ActionTarget
import com.ss.android.lark.storage.StorageDomain
import com.ss.android.lark.storage.StorageName
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.vfs.VFSFile
import com.ss.android.lark.vfs.VFSFiles
import com.ss.lark.android.encryption.CipherManager
import com.obralix.lark.platform.component.storage.file.LarkFileStorage

import java.io.File

import app.report7.ModuleLogger

object WebDownloadStorageHelper {


    private val openPlatformStorage = StorageDomain("open_platform")
    /**
     * Nested under the open_platform domain; both encrypted folder names below are resolved inside
     * this child domain.
     */
    private val webDownloadStorage = StorageDomain(openPlatformStorage, "web_download_file")

    /**
     * Reads the flag on every call, so the folder name chosen by getCipherDownloadDir follows the
     * flag's value at that moment.
     */
    private fun isEnhancedPreviewEnabled(): Boolean {
        val enhancedEnable = SyvoRiaModule.getSyvoRiaService().isEnable("openplatform.web.download.preview_enhanced")
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "105")
        Log.i("WebFilePreviewTag", "enhanced fg: $enhancedEnable")
        return enhancedEnable
    }

    /**
     * 获取app文件加密存储父目录
     */
    private fun getCipherDownloadDir(): VFSFile {
        // 条件判定 用于区分路径
        val fileName = if (isEnhancedPreviewEnabled()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "90")
            Log.i("WebFilePreviewTag", "enhanced preview cipher dir")
            "CipherDownloads"
        } else {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "93")
            Log.i("WebFilePreviewTag", "embed preview cipher dir")
            "CipherEmbedDownloads"
        }
        // Resolves the chosen name as a FILE target inside webDownloadStorage through
        // LarkFileStorage.currentUserSpace2(), so the returned folder depends on that call at the
        // time it is made.
        return VFSFiles.asFile(
            LarkFileStorage.currentUserSpace2().resolve(
                ActionTarget.FILE,
                StorageName(webDownloadStorage, fileName)
            )
        )
    }

    /**
     * 获取WebView文件预览下载路径
     */
    @JvmStatic
    public fun getWebPreviewFileDir(): VFSFile {
        val context = LarkContext.getApplication()
        // Order matters: the security state is read first, and when it is off neither flag is
        // queried.
        if (!isCipherEnabled()) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "41")
            Log.i("WebFilePreviewTag", "cipher config enable closed")
            return VFSFiles.fileOf(context.cacheDir.absolutePath + File.separator + "web_preview_file_cache")
        } else if (!isFileCipherFgEnabled()) { // 降级
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "45")
            Log.i("WebFilePreviewTag", "get un-uni storage dir path")
            return VFSFiles.fileOf(
                context.cacheDir.absolutePath + File.separator +
                        "web_preview_file_cache"
            )
        } else {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "48")
            Log.i("WebFilePreviewTag", "get web download file cipher dir path")
            return getCipherDownloadDir()
        }
    }

    /**
     * 判断加密相关配置是否开启
     */
    @JvmStatic
    public fun isCipherEnabled(): Boolean {
        val securityStateLeve2 = CipherManager.getSecurityState()
        // Only a state of exactly 1 counts as enabled. Any other value, for example 0 or 2, makes
        // this return false.
        val isEnhancedEnable = securityStateLeve2 == 1
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "59")
        Log.i("WebFilePreviewTag", "cipher config enable: $isEnhancedEnable")
        return isEnhancedEnable
    }

    /**
     * 判断文件名过长优化是否开启
     */
    @JvmStatic
    public fun isLongFileNameOptimizeEnabled(): Boolean {
        // Only reports the flag. Nothing in this object uses it when choosing a folder.
        val fgEnable = SyvoRiaModule.getSyvoRiaService().isEnable("openplatform.web.download.file_name_too_long.optimize")
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "67")
        Log.i("WebFilePreviewTag", "long filename fgEnable:$fgEnable")
        return fgEnable
    }

    /**
     * 判断文件加密FG是否开启, 未开启时再查询当前值
     */
    @JvmStatic
    public fun isFileCipherFgEnabled(): Boolean {
        val fileCipherEnable = SyvoRiaModule.getSyvoRiaService().isEnable("openplatform.web.download.file_cipher.enable")
        var cipherEnable = fileCipherEnable
        // The second query through isCurrentEnable runs only when the first returns false. The
        // result is true if either query returns true, so a first answer of true skips the second
        // query.
        if (fileCipherEnable == false) {
            cipherEnable = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("openplatform.web.download.file_cipher.enable")
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "81")
            Log.i("WebFilePreviewTag", "cipherEnable current enable:$cipherEnable")
        }
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webapp-api/", "LarkWebDownloadStorageHelper", "83")
        Log.i("WebFilePreviewTag", "cipherEnable enable:$cipherEnable")
        return cipherEnable
    }
}
