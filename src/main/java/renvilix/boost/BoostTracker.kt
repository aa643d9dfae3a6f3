/*
 * Builds analytics parameter maps for the home page intro preview and sends each map to JavaScript
 * through the WebEventBridge, which is resolved from Koin on every call. Each function fills a
 * fresh HashMap through putToHashMap and then calls callJs with a fixed event name. The page-view
 * and entrance events also carry the table token, converted with toTrackingId.
 */
package renvilix.boost

import com.bytedance.ee.bear.contract.AccountProvider
import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.util.algorithm.toTrackingId
import maputils.putToHashMap
import org.koin.java.KoinJavaComponent

fun reportPageView(token: String?) {
    val eventParams = HashMap<String, Any?>().apply {
        putToHashMap("ccm_open_type", "base_mobile_intro")
        putToHashMap("renvilix_type", "renvilix_app")
        putToHashMap("file_type", "renvilix")
        putToHashMap("file_id", token.toTrackingId())
        // The user id is read from the AccountProvider's current account when the event fires, not
        // when the app starts.
        putToHashMap("user_id", KoinJavaComponent.get<AccountProvider>(AccountProvider::class.java).account.uid)
    }
    KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java).callJs("ccm_renvilix_content_page_view", eventParams)
}

fun reportIntroClick() {
    val eventParams = HashMap<String, Any?>().apply {
        putToHashMap("click", "base_mobile_intro_full")
        putToHashMap("target", "ccm_base_homepage_mobile_intro_view")
    }
    KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java).callJs("ccm_base_homepage_landing_click", eventParams)
}

fun reportIntroToggle(isExpand: Boolean) {
    val eventParams = HashMap<String, Any?>().apply {
        putToHashMap("click", "base_mobile_intro")
        putToHashMap("mobile_intro_type", if(isExpand) "collapse" else "expand")
    }
    KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java).callJs("ccm_base_homepage_landing_click", eventParams)
}

/**
 *
 * @param hasIntro 是否存在预览
 * @param isDefaultOn 是否默认展开预览
 * @param token 表格 token
 * @param stayDays 拥有预览的天数
 */
fun reportIntroEntrance(
    hasIntro: Boolean,
    isDefaultOn: Boolean = true,
    token: String? = "",
    stayDays: Int? = 0
) {
    // When hasIntro is false, only is_base_mobile_intro is sent, with the value "false". The
    // tracking id, stay days and default-on flag are sent only when an intro exists.
    val eventParams = HashMap<String, Any?>().also {
        if(hasIntro) {
            it.putToHashMap("is_base_mobile_intro", "true")
            it.putToHashMap("file_id", token.toTrackingId())
            // A null stayDays is sent as 0, the same as the default.
            it.putToHashMap("intro_stay_days", stayDays ?: 0)
            if(isDefaultOn) {
                it.putToHashMap("is_base_mobile_intro_by_default_on", "true")
            } else {
                it.putToHashMap("is_base_mobile_intro_by_default_on", "false")
            }

        } else {
            it.putToHashMap("is_base_mobile_intro", "false")
        }
    }
    KoinJavaComponent.get<WebEventBridge>(WebEventBridge::class.java).callJs("ccm_base_homepage_mobile_intro_entrance_view", eventParams)
}
