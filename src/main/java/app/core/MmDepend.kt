/*
 * Declares what the minutes module asks of its host program, grouped into small interfaces that
 * the top-level accessors return. Those cover the front activity, bitmap loading, the display
 * language, settings and configs looked up by class, and DNS hosts. MmDependHolder keeps the one
 * implementation in use, so the module reaches every dependency through a single registered
 * object.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

/** What the minutes module needs from the program around it. */
interface MmDepend {
    fun getContextDepend(): ContextDepend

    fun getImageLoaderDepend(): ImageLoaderDepend

    /**
     * Unlike its siblings this is a property, which Java callers see as getLanguageDependency().
     */
    val languageDependency: LanguageDependency

    fun getSettingDepend(): SettingDepend

    fun getDomainDepend(): DomainDepend

    interface ContextDepend {
        /** The activity in front, or null when none is shown. */
        fun getTopActivity(): Activity?
    }

    interface ImageLoaderDepend {
        /** Loads the picture at [url], at most [width] x [height] pixels, and hands it (null on failure) to [callback] on the main thread. */
        fun loadBitmap(context: Context, url: String, width: Int, height: Int, callback: BitmapCallback)
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda as the callback.
     */
    fun interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    interface LanguageDependency {
        val languageSetting: LanguageSetting
    }

    /** The language the program shows, as a tag such as "en-US". */
    data class LanguageSetting(val language: String)

    interface SettingDepend {
        /** The settings of type [clazz] that the program was given, or null. */
        fun <T> getSetting(clazz: Class<T>): T?

        fun <T> getConfig(clazz: Class<T>): T?
    }

    interface DomainDepend {
        /** The DNS-over-HTTP host the media loader resolves names with; null for the system's resolver. */
        fun getDnsHost(): String?

        fun getGoogleDns(): String?
    }
}
