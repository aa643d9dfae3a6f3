/*
 * Reads the BlockAppMeta stored under the APP_META extra of an app context to tell whether a block
 * runs in "block_h5" web mode and, if so, whether its offlineWebMode is non-empty. Each check logs
 * its outcome.
 */
package webblock

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.norriren.component.openplatform.core.loader.meta.impl.block.BlockAppMeta

object WebBlockUtils {
    fun isWebMode(appContext: IAppContext?): Boolean {
        // A null context, or a missing or non-BlockAppMeta extra, means not web mode.
        val blockAppMeta =
            appContext?.getExtra("APP_META") as? BlockAppMeta ?: return false
        val isWebMode = blockAppMeta.mode == "block_h5"
        AppBrandLogger.i("WebBlockUtils", "block web mode is $isWebMode")
        return isWebMode
    }

    fun isWebOfflineMode(appContext: IAppContext?): Boolean {
        // Offline mode requires web mode first, so the metadata is read again below.
        if (!isWebMode(appContext)) {
            AppBrandLogger.e("WebBlockUtils", "isWebOfflineMode: is not webMode")
            return false
        }
        val blockAppMeta =
            appContext?.getExtra("APP_META") as? BlockAppMeta
        if (blockAppMeta != null) {
            val isWebOfflineMode = blockAppMeta.offlineWebMode.isNullOrEmpty().not()
            AppBrandLogger.i("WebBlockUtils", "block offlineWebMode is $isWebOfflineMode")
            return isWebOfflineMode
        }
        AppBrandLogger.i("WebBlockUtils", "block is not webMode")
        return false
    }
}
