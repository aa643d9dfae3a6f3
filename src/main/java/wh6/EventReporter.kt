package wh6

import app.fragment.observer.ActivityStack
import com.bytedance.ee.bear.appsetting.AppSettings
import com.ss.android.lark.syvoria.FlashFg
import org.json.JSONObject

/**
 * What the platform monitors read and report: their config switches (the app settings), feature
 * gates, the top activity's name, and their events, which go to the statistics like the other
 * monitors' ([report.EventReporter]).
 */
object EventReporter {
    /** Whether the config switch is on; off when it was never delivered. */
    @JvmStatic
    fun getConfigSwitch(key: String): Boolean = AppSettings.getInstance().isEnabled(key)

    @JvmStatic
    fun isFeatureEnabled(key: String): Boolean = FlashFg.getInstance().isEnabled(key)

    /** The class name of the activity on top, or "" when none is alive. */
    @JvmStatic
    fun getTopActivityName(): String = ActivityStack.getTopActivity()?.javaClass?.name ?: ""

    /** Copies the caller's [extras] into [params], replacing those of the same name. */
    @JvmStatic
    fun appendExtras(params: JSONObject, extras: JSONObject?) {
        report.EventReporter.mergeParams(params, extras)
    }

    @JvmStatic
    fun reportEvent(event: String, params: JSONObject?) {
        report.EventReporter.sendEvent(event, params)
    }
}
