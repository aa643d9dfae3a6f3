/*
 * Implements every MmDepend part in one object, with each get…Depend method returning this. Images
 * load one at a time on a single background thread, and results come back on the main thread.
 * Settings and configs share one map keyed by class. The DNS hosts are volatile fields that
 * setDnsHosts writes together.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.fragment.observer.ActivityStack
import java.net.URL
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * The program's own [MmDepend]: the top activity from [ActivityStack], pictures read over
 * HTTP(S) on a background thread, the default locale's language, the settings handed to
 * [putSetting] and the DNS hosts given to [setDnsHosts] (none: the system's resolver).
 */
class DefaultMmDepend : MmDepend, MmDepend.ContextDepend, MmDepend.ImageLoaderDepend,
    MmDepend.LanguageDependency, MmDepend.SettingDepend, MmDepend.DomainDepend {

    /**
     * Keyed by the exact class passed to putSetting, so a value is found only under that class,
     * not under a supertype.
     */
    private val settings = ConcurrentHashMap<Class<*>, Any>()
    /**
     * One thread, so bitmap loads run in order, one after another.
     */
    private val loader = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var dnsHost: String? = null

    @Volatile
    private var googleDns: String? = null

    override fun getContextDepend(): MmDepend.ContextDepend = this

    override fun getImageLoaderDepend(): MmDepend.ImageLoaderDepend = this

    override val languageDependency: MmDepend.LanguageDependency
        get() = this

    override fun getSettingDepend(): MmDepend.SettingDepend = this

    override fun getDomainDepend(): MmDepend.DomainDepend = this

    override fun getTopActivity(): Activity? = ActivityStack.getTopActivity()

    override fun loadBitmap(context: Context, url: String, width: Int, height: Int, callback: MmDepend.BitmapCallback) {
        loader.execute {
            val bitmap = try {
                // Scales only when both sizes are positive; a width or height of 0 or less keeps
                // the decoded size.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                    ?.let { if (width > 0 && height > 0) Bitmap.createScaledBitmap(it, width, height, true) else it }
            } catch (e: Exception) {
                // Any failure, such as a bad URL or an unreadable stream, is logged and becomes a
                // null bitmap.
                Log.w(TAG, "loadBitmap failed: $url", e)
                null
            }
            // Posted even on failure, so the callback runs once, on the main thread, possibly with
            // null.
            mainHandler.post { callback.onBitmapLoaded(bitmap) }
        }
    }

    override val languageSetting: MmDepend.LanguageSetting
        get() = MmDepend.LanguageSetting(Locale.getDefault().toLanguageTag())

    override fun <T> getSetting(clazz: Class<T>): T? = settings[clazz]?.let { clazz.cast(it) }

    /**
     * Reads the same map, so a config and a setting of one class are the same value.
     */
    override fun <T> getConfig(clazz: Class<T>): T? = getSetting(clazz)

    /** Keeps [value] as the settings of its type (as the settings service delivers them). */
    fun <T : Any> putSetting(clazz: Class<T>, value: T) {
        settings[clazz] = value
    }

    override fun getDnsHost(): String? = dnsHost

    override fun getGoogleDns(): String? = googleDns

    fun setDnsHosts(dnsHost: String?, googleDns: String?) {
        this.dnsHost = dnsHost
        this.googleDns = googleDns
    }

    private companion object {
        const val TAG = "MmDepend"
    }
}
