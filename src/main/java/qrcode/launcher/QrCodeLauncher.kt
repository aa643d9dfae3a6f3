/*
 * Opens the QR scanner only once the camera media resource is granted. On success, startScanPage
 * logs a start event and timing, then picks one of two scan-page entry points based on a host
 * feature switch. On a lock error, a confirmation dialog is shown instead and no page opens.
 */
package qrcode.launcher

import android.content.Context
import com.ss.android.lark.log.Log
import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.Scene
import com.ss.android.lark.qrcode.ui.QRCodeScanManager
import com.ss.android.lark.statistics.Statistics
import camera.check.MediaResourceController
import qrscan.registry.QrScanHostRegistry

object QrCodeLauncher {

    @JvmStatic
    fun openScanner(context: Context) {
        // apply for media resource
        MediaResourceController.applyResource(Scene.IM_Camera, false, object : MediaResourceController.ResourceCallback {
            override fun onSuccess() {
                startScanPage(context)
            }

            override fun onLockError(e: MediaMutex.LockError) {
                MediaResourceController.showConfirmDialog(context, e)
            }
        })
    }

    private fun startScanPage(context: Context) {
        // 埋点
        logScanStart()

        if (isQuickStartEnabled()) {
            QRCodeScanManager.getInstance().openScanner(context)
        } else {
            // When the switch is off, the page is launched and then a little app is preloaded; the
            // quick-start path skips the preload.
            QRCodeScanManager.getInstance().launchScanner(context)
            QrScanHostRegistry.host()?.preloadLittleApp(context)
        }
    }

    /**
     * Comparing with true turns a missing host (null) into false.
     */
    private fun isQuickStartEnabled(): Boolean = QrScanHostRegistry.host()?.isSyvoRiaEnable("lark.android.quick.start.scan") == true

    private fun logScanStart() {
        Statistics.sendEvent("qrcode_click_scan")

        val currentTime = System.currentTimeMillis()
        Log.i(QrScanHostRegistry.logTag(), "start scan at time: $currentTime")
        QrScanHostRegistry.host()?.let { host ->
            val t = System.currentTimeMillis() - host.getProcessStartTime()
            Log.i(QrScanHostRegistry.logTag(), "app has start $t")
        }
    }
}
