package qrscan

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import app.plugin.api.PluginProvider2
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.biz.core.api.IQRCodeScanResultHandler
import com.ss.android.lark.log.Log
import com.ss.android.lark.syvoria.FlashFg
import meeting.MeetingSessionManager
import photopicker.applink.PhotoPickerLinkPlugin
import setting.applink.SettingAppLinkPlugin2

/**
 * Stand-in for the host side of the QR scanner (registered in Koin at the start): no mini-app engine
 * is here, so no mini-app opens or preloads. Gates are the delivered ones ([FlashFg]), the meeting is
 * [MeetingSessionManager]'s current one, and an app link opens when a handler of the program's app
 * link providers (`@AppLinkHandlerPlugin`) takes its path. Links open with a view intent; result
 * handlers are the ones the program adds.
 */
class OfflineQrScanHost : QrScanHost {
    val handlers = ArrayList<IQRCodeScanResultHandler>()
    val interceptHandlers = ArrayList<IQRCodeScanResultHandler>()
    private val appLinkPlugins: List<PluginProvider2> = listOf(PhotoPickerLinkPlugin(), SettingAppLinkPlugin2())

    /** An app link's handler is keyed by its path, with the host in front for `app://host/path` links. */
    override fun canOpenAppLink(url: String, context: Context, id: Int): Boolean {
        val uri = Uri.parse(url)
        val handler = appLinkPlugins.firstNotNullOfOrNull { plugin ->
            plugin.getPlugins(context).let { it[uri.path] ?: it["/${uri.host}${uri.path}"] }
        } ?: return false
        return handler.isSupported() && handler.canOpen(context, AppLink(url))
    }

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

    override fun isSyvoRiaEnable(key: String): Boolean = FlashFg.getInstance().isEnabled(key)

    override fun isInMeeting(): Boolean = MeetingSessionManager.getInstance().getCurrentMeeting() != null
}
