/*
 * Decides whether a hybrid container request takes the mixed AnnieX path, starts BulletSdk on
 * first use with a timing report, and reports container creation failures. isNewAnnie runs its
 * gates in a fixed order: host package block list, the global switch, the URI form, then the
 * per-type enable flag. Only after those does it sync settings into BulletMixSwitch and let
 * enableMixLogic decide. Each public method catches every Throwable, so callers never see an
 * exception from here.
 */
package webcast.container

import android.content.Context
import android.net.Uri
import app.monitor.perf.ErrorTracker
import com.bytedance.android.annie.service.setting.AnnieConfigSettingKeys
import com.bytedance.android.anniex.assemble.AnnieX
import com.bytedance.android.monitorV2.MonitorReporter
import com.bytedance.ies.bullet.assembler.settings.BulletMixSwitch
import com.bytedance.ies.bullet.assembler.settings.BulletMixSwitch.ContainerType
import com.bytedance.ies.bullet.base.BulletSdk
import com.bytedance.ies.bullet.base.utils.logger.HybridLogger
import logging5.AnnieLogger
import monitor.MonitorEvent2
import org.json.JSONObject

/**
 * Annie / BulletMixSwitch 混合开关门面：统一 GALTAREN_* 设置读取、BulletSdk 初始化，以及「是否走 AnnieX」的判定。
 */
object AnnieMixGate {

    /**
     * Copies the GALTAREN_* values from AnnieConfigSettingKeys into BulletMixSwitch once. A
     * non-empty page allow list counts as already synced, so an empty or null fetched allow list
     * makes every call re-read all six keys.
     */
    private fun syncSettings() {
        val setting = BulletMixSwitch
        if (!setting.GALTAREN_PAGE_ALLOW_LIST.isNullOrEmpty()) {
            return
        }
        setting.ENABLE_FORCE_RUN_WEBCAST_WITH_SCHEMA = AnnieConfigSettingKeys.ENABLE_FORCE_RUN_WEBCAST_WITH_SCHEMA.getValue()
        setting.GALTAREN_PAGE_ALLOW_LIST = AnnieConfigSettingKeys.GALTAREN_PAGE_ALLOW_LIST.getValue() as? ArrayList<String>
        setting.GALTAREN_PAGE_BLOCK_LIST = AnnieConfigSettingKeys.GALTAREN_PAGE_BLOCK_LIST.getValue() as? ArrayList<String>
        setting.GALTAREN_CARD_ALLOW_LIST = AnnieConfigSettingKeys.GALTAREN_CARD_ALLOW_LIST.getValue() as? ArrayList<String>
        setting.GALTAREN_CARD_BLOCK_LIST = AnnieConfigSettingKeys.GALTAREN_CARD_BLOCK_LIST.getValue() as? ArrayList<String>
        setting.GALTAREN_CARD_BID_ALLOW_LIST = AnnieConfigSettingKeys.GALTAREN_CARD_BID_ALLOW_LIST.getValue() as? ArrayList<String>
    }

    @JvmStatic
    fun isNewAnnie(context: Context?, uri: Uri, type: ContainerType): Boolean {
        var isNewAnnie = false
        try {
            // A null context gives an empty package name, which is then looked up in the block
            // list like any other.
            val packageName = context?.packageName ?: ""
            if (AnnieConfigSettingKeys.GALTAREN_WEBCAST_HOST_PACKAGENAME_BLOCKLIST.getValue().contains(packageName)) {
                return false
            }
            // The global switch only counts once AnnieX is initialized. It skips the URI and type
            // checks, but not the package block list above.
            if (AnnieX.isInitialized() &&
                AnnieConfigSettingKeys.GALTAREN_ALL_ENABLE.getValue()
            ) {
                return true
            }
            if (!uri.toString().contains("://webcast_webview") &&
                !uri.toString().contains("://webcast_lynxview")
            ) {
                return false
            }
            val bizType = uri.getQueryParameter("type")
            val typeStr = when (type) {
                ContainerType.CARD -> "card"
                ContainerType.POPUP -> "popup"
                ContainerType.FULLSCREEN -> "fullscreen"
            }
            // CARD reads the card flag, while POPUP and FULLSCREEN both read the page flag. Only a
            // value equal to false blocks here.
            if (typeStr == "card") {
                if (AnnieConfigSettingKeys.GALTAREN_CARD_ENABLE.getValue() == false) {
                    return false
                }
            } else if (AnnieConfigSettingKeys.GALTAREN_PAGE_ENABLE.getValue() == false) {
                return false
            }
            // This must run before enableMixLogic so that BulletMixSwitch holds the configured
            // lists when it evaluates the URI.
            syncSettings()
            isNewAnnie = BulletMixSwitch.enableMixLogic(uri, type)
        } catch (e: Throwable) {
            // Only the URI is logged, not the exception. isNewAnnie keeps its false default.
            HybridLogger.logError(
                "BulletMixSwitch",
                "isNewAnnie failure uri: $uri"
            )
        }
        return isNewAnnie
    }

    /**
     * Work happens only while BulletSdk reports itself uninitialized. A null context skips init
     * but still sends the event, so a later call with a context tries again.
     */
    fun initBulletSdk(context: Context?, uri: Uri, scene: String) {
        try {
            val bulletSdk = BulletSdk
            if (!bulletSdk.isInitialized()) {
                // A missing url query parameter is reported as "unknown", both in the category and
                // as the event URL.
                val url = uri.getQueryParameter("url") ?: "unknown"
                val startTime = System.currentTimeMillis()
                if (context != null) {
                    bulletSdk.init(context)
                }
                // The cost is the milliseconds spent in init, near zero when the context is null.
                val duration = System.currentTimeMillis() - startTime
                val event = MonitorEvent2.MonitorEventBuilder("init_bullet_sdk")
                    .setBizTag("webcast_cn_container")
                    .setSampleLevel(0)
                    .setCategory(
                        JSONObject().apply {
                            put("scene", scene)
                            put("url", url)
                        }
                    )
                    .setMetric(
                        JSONObject().apply {
                            put(
                                "cost",
                                duration
                            )
                        }
                    )
                    .setUrl(url)
                    .build()
                MonitorReporter.getInstance().reportEvent(event)
            }
        } catch (e: Throwable) {
            // Monitoring failures are ignored.
        }
    }

    /**
     * Sends the same four fields to MonitorReporter and ErrorTracker. When a throwable is given,
     * it also logs its message and then one log line per stack frame; e defaults to null, which
     * leaves only the two reports.
     */
    fun reportCreateFailed(
        scene: String,
        isNewAnnie: Boolean,
        errorMsg: String,
        uri: Uri,
        e: Throwable? = null
    ) {
        try {
            val url = uri.getQueryParameter("url") ?: "unknown"
            val event = MonitorEvent2.MonitorEventBuilder("hybrid_container_create_failed")
                .setBizTag("webcast_cn_container")
                .setSampleLevel(0)
                .setCategory(
                    JSONObject().apply {
                        this.put("url", url)
                        this.put("is_new_annie", isNewAnnie)
                        this.put("scene", scene)
                        this.put("errorMsg", errorMsg)
                    }
                )
                .setUrl(url)
                .build()
            MonitorReporter.getInstance().reportEvent(event)
            ErrorTracker.report(
                "hybrid_container_create_failed",
                JSONObject().apply {
                    this.put("url", url)
                    this.put("is_new_annie", isNewAnnie)
                    this.put("scene", scene)
                    this.put("errorMsg", errorMsg)
                }
            )
            if (e != null) {
                AnnieLogger.logErrorMessage(
                    "BulletMixSwitch",
                    "============get hybrid" + scene + " error: " + e.message
                )
                // Frames are logged in stackTrace order, innermost call first.
                for (item in e.stackTrace) {
                    AnnieLogger.logErrorMessage("BulletMixSwitch", item.toString())
                }
            }
        } catch (e: Throwable) {
            // Monitoring failures are ignored.
        }
    }
}
