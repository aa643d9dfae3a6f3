package com.ss.android.vc.dependency

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.ss.android.lark.passportc.api.PassportController
import org.koin.core.context.GlobalContext
import ui.link.UrlOpener
import java.util.UUID

/** What the meeting modules take from the rest of the program: the signed-in user, this device, error reports. */
object DependencyProvider {
    private const val TAG = "VcDependency"
    private const val PREFS = "vc_device"
    private const val KEY_DEVICE_ID = "device_id"

    @JvmStatic
    fun getInstance(): DependencyProvider = this

    /** The signed-in user's id, or "" when nobody is signed in. */
    @JvmStatic
    fun getUserId(): String =
        GlobalContext.getOrNull()?.getOrNull<PassportController>()?.session?.userId.orEmpty()

    @JvmStatic
    fun getCurrentUserId(): String = getUserId()

    /** This install's device id, made once and kept. */
    @JvmStatic
    @Synchronized
    fun getDeviceId(): String {
        val prefs = AppContextProvider.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }

    /** Called before the meeting vibrates the device. */
    @JvmStatic
    fun beforeVibrate() {
        Log.i(TAG, "beforeVibrate")
    }

    /** Where the meeting reports its unexpected states: this provider's exception report. */
    @JvmStatic
    val monitor: DependencyProvider
        get() = this

    fun reportCustomException(throwable: Throwable?, name: String?, extra: Map<String, String>?) {
        Log.e(TAG, "$name ${extra.orEmpty()}", throwable)
    }

    /** The app's notifications, as the meeting's ringing clears them. */
    @JvmStatic
    fun getNotificationDependency(): NotificationDependency = NotificationDependency.System

    /** The recording device that records the meeting, as the minutes tabs report it. */
    @JvmStatic
    fun getHardwareRecordingDependency(): HardwareRecordingDependency = HardwareRecordingDependency

    /** The watermark the meeting's panels and popups lay over themselves. */
    @JvmStatic
    fun getWatermarkDependency(): WatermarkDependency = WatermarkDependency

    /** The program's reports and hosts, as the meeting's views reach them. */
    @JvmStatic
    fun getDependency(): DependencyProvider = this

    /** Where the meeting reports exceptions it catches or sees ([reportCustomException]). */
    @JvmStatic
    fun getExceptionReporter(): DependencyProvider = this

    /** The signed-in account ([getUserId]). */
    @JvmStatic
    fun getAccountDependency(): DependencyProvider = this

    /** Opens links of the meeting's pages (a room binding page) in the system's viewer. */
    @JvmStatic
    fun getUrlDependency(): UrlOpener = object : UrlOpener {
        override fun openUrl(context: Context, url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w(TAG, "no app opens $url", e)
            }
        }
    }
}
