package qrscan

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import com.ss.android.lark.biz.core.api.IQRCodeScanResultHandler
import com.ss.android.lark.log.Log

/**
 * Stand-in for the host side of the QR scanner (registered in Koin at the start): no mini-app engine,
 * meeting or feature-gate server is here, so no mini-app opens or preloads, no gate is on and no
 * meeting runs. Links open with a view intent; result handlers are the ones the program adds.
 */
class OfflineQrScanHost : QrScanHost {
    val handlers = ArrayList<IQRCodeScanResultHandler>()
    val interceptHandlers = ArrayList<IQRCodeScanResultHandler>()

    override fun canOpenAppLink(url: String, context: Context, id: Int): Boolean = isMatchUrl(url)

    override fun isMatchUrl(url: String): Boolean = Uri.parse(url).scheme in setOf("http", "https", "app")

    override fun getProcessStartTime(): Long =
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())

    override fun canOpenAppBrand(appId: String): Boolean = false

    override fun otherOpenCamera() {
        Log.i("QrScanHost", "camera opened by another feature")
    }

    override fun openInviteExternalPage(context: Context, url: String, isByGroup: Boolean) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun getQRCodeHandlers(): List<IQRCodeScanResultHandler> = handlers

    override fun getQRCodeInterceptHandlers(): List<IQRCodeScanResultHandler> = interceptHandlers

    override fun preloadLittleApp(context: Context) {}

    override fun isSyvoRiaEnable(key: String): Boolean = false

    override fun isInMeeting(): Boolean = false
}
